/*
 * A task action that sets the Groovy compile task's configuration script when it runs. The file
 * provider is therefore read only at execution, not during configuration.
 */
package com.zenlator.jenkins.pipelines

import java.io.File
import org.gradle.api.Action
import org.gradle.api.Task
import org.gradle.api.provider.Provider
import org.gradle.api.tasks.compile.GroovyCompile

class SharedLibraryGradleClosure13x1(
    private val compileTask: GroovyCompile,
    private val configScriptFile: Provider<File>,
) : Action<Task> {

    override fun execute(task: Task) {
        compileTask.groovyOptions.configurationScript = configScriptFile.get()
    }
}
