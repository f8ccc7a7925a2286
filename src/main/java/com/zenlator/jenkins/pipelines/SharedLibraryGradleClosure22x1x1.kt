/*
 * Maps a source set to all its source files: Java, Groovy and resources together.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Transformer
import org.gradle.api.file.SourceDirectorySet
import org.gradle.api.tasks.SourceSet

object SharedLibraryGradleClosure22x1x1 : Transformer<SourceDirectorySet, SourceSet> {

    override fun transform(sourceSet: SourceSet): SourceDirectorySet = sourceSet.allSource
}
