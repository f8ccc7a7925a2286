/*
 * Maps a source set to its Groovy source directory set only, leaving out its Java sources and
 * resources.
 */
package com.zenlator.jenkins.pipelines

import gradle.kotlin.dsl.accessors.buildscript.groovy
import org.gradle.api.Transformer
import org.gradle.api.file.SourceDirectorySet
import org.gradle.api.tasks.SourceSet

object SharedLibraryGradleCodenarcJenkinsMainClosure1x1 : Transformer<SourceDirectorySet, SourceSet> {

    override fun transform(sourceSet: SourceSet): SourceDirectorySet = sourceSet.groovy
}
