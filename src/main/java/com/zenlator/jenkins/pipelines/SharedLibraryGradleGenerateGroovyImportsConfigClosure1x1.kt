/*
 * A task action that writes the given content to the output file, overwriting any existing file.
 * It creates the file's parent directories first, since they may not exist yet.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Action
import org.gradle.api.Task
import org.gradle.api.file.RegularFile
import org.gradle.api.provider.Provider

class SharedLibraryGradleGenerateGroovyImportsConfigClosure1x1(
    private val configScriptOutputFile: Provider<RegularFile>,
    private val content: String,
) : Action<Task> {

    override fun execute(task: Task) {
        val file = configScriptOutputFile.get().asFile
        file.parentFile.mkdirs()
        file.writeText(content)
    }
}
