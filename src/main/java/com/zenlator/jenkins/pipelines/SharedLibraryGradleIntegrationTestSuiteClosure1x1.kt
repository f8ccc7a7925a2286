/*
 * Points a source set at test/integration, with Java, Groovy and resources each in its own
 * subdirectory. The default source directories are replaced.
 */
package com.zenlator.jenkins.pipelines

import gradle.kotlin.dsl.accessors.buildscript.groovy
import org.gradle.api.Action
import org.gradle.api.tasks.SourceSet

object SharedLibraryGradleIntegrationTestSuiteClosure1x1 : Action<SourceSet> {

    override fun execute(sourceSet: SourceSet) {
        sourceSet.java.setSrcDirs(listOf("test/integration/java"))
        sourceSet.groovy.setSrcDirs(listOf("test/integration/groovy"))
        sourceSet.resources.setSrcDirs(listOf("test/integration/resources"))
    }
}
