/*
 * Maps a configuration to its resolved artifact files, as a collection that resolves only when its
 * files are read.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Transformer
import org.gradle.api.artifacts.Configuration
import org.gradle.api.file.FileCollection

object SharedLibraryGradlePeerLibrarySourceFilesClosure : Transformer<FileCollection, Configuration> {

    override fun transform(configuration: Configuration): FileCollection = configuration.incoming.artifacts.artifactFiles
}
