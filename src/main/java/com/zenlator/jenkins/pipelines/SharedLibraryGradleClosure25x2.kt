/*
 * Returns a Groovy compile task's class output directory as a provider, which keeps the dependency
 * on that task.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Transformer
import org.gradle.api.file.Directory
import org.gradle.api.provider.Provider
import org.gradle.api.tasks.compile.GroovyCompile

object SharedLibraryGradleClosure25x2 : Transformer<Provider<Directory>, GroovyCompile> {

    override fun transform(task: GroovyCompile): Provider<Directory> = task.destinationDirectory
}
