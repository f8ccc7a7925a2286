/*
 * Returns a task's single output file. It fails unless the task declares exactly one output file.
 */
package com.zenlator.jenkins.pipelines

import java.io.File
import org.gradle.api.Task
import org.gradle.api.Transformer

object SharedLibraryGradleConfigScriptFileClosure13x1 : Transformer<File, Task> {

    override fun transform(task: Task): File = task.outputs.files.singleFile
}
