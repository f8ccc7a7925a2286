/*
 * Maps a source set to its compile classpath, which is the set of files its compile tasks see.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Transformer
import org.gradle.api.file.FileCollection
import org.gradle.api.tasks.SourceSet

object SharedLibraryGradleClosure25x1 : Transformer<FileCollection, SourceSet> {

    override fun transform(sourceSet: SourceSet): FileCollection = sourceSet.compileClasspath
}
