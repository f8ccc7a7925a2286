/*
 * Keeps only the .hpi and .jpi files from a configuration's artifacts. The lenient view skips
 * artifacts that fail to resolve instead of failing the build.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Transformer
import org.gradle.api.artifacts.Configuration
import org.gradle.api.file.FileCollection

object SharedLibraryGradleHpiFilesClosure : Transformer<FileCollection, Configuration> {

    override fun transform(configuration: Configuration): FileCollection =
        configuration.incoming.artifactView { isLenient = true }.files.filter { it.extension == "hpi" || it.extension == "jpi" }
}
