/*
 * Requests a Java 17 toolchain through the java extension. The project's compile and test tasks
 * use this toolchain unless they set one of their own.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Action
import org.gradle.api.plugins.JavaPluginExtension
import org.gradle.jvm.toolchain.JavaLanguageVersion
import org.gradle.kotlin.dsl.assign

object SharedLibraryGradleClosure2 : Action<JavaPluginExtension> {

    override fun execute(java: JavaPluginExtension) {
        // Jenkins' minimum Java version
        java.toolchain.languageVersion.assign(JavaLanguageVersion.of(17))
    }
}
