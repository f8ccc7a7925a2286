/*
 * Resolves a configuration to its only file. Resolution fails unless there is exactly one file.
 */
package com.zenlator.jenkins.pipelines

import java.io.File
import org.gradle.api.Transformer
import org.gradle.api.artifacts.Configuration

object SharedLibraryGradleJenkinsWarFileClosure : Transformer<File, Configuration> {

    override fun transform(configuration: Configuration): File = configuration.singleFile
}
