/*
 * Reads a Groovydoc task's destination directory directly when the transformer runs.
 */
package com.zenlator.jenkins.pipelines

import java.io.File
import org.gradle.api.Transformer
import org.gradle.api.tasks.javadoc.Groovydoc

object SharedLibraryGradleClosure22x2x1 : Transformer<File, Groovydoc> {

    override fun transform(task: Groovydoc): File = task.destinationDir
}
