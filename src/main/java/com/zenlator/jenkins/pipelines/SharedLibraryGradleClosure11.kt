/*
 * Points a source set at the shared library layout. Groovy comes from src and vars, resources come
 * from resources, and there are no Java source directories.
 */
package com.zenlator.jenkins.pipelines

import gradle.kotlin.dsl.accessors.buildscript.groovy
import java.io.File
import org.gradle.api.Action
import org.gradle.api.tasks.SourceSet

object SharedLibraryGradleClosure11 : Action<SourceSet> {

    override fun execute(sourceSet: SourceSet) {
        sourceSet.java.setSrcDirs(emptyList<File>())
        sourceSet.groovy.setSrcDirs(listOf("src", "vars"))
        sourceSet.resources.setSrcDirs(listOf("resources"))
    }
}
