package com.zenlator.jenkins.pipelines

import org.gradle.api.DefaultTask
import org.gradle.api.file.RegularFileProperty
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.OutputFile
import org.gradle.api.tasks.TaskAction

/**
 * Writes the CodeNarc ruleset the plugin bundles as classpath [resource] to [outputFile].
 */
abstract class ExtractCodeNarcConfig(@get:Input val resource: String) : DefaultTask() {

  @get:OutputFile
  abstract val outputFile: RegularFileProperty

  @TaskAction
  fun extract() {
    // A name without a leading slash is looked up in this class's package directory; a missing
    // resource fails the task through !!.
    outputFile.get().asFile.writeBytes(ExtractCodeNarcConfig::class.java.getResource(resource)!!.readBytes())
  }
}

/** Extracts the bundled Jenkins CPS/Serializable ruleset. */
abstract class ExtractJenkinsCodeNarcConfig : ExtractCodeNarcConfig("codenarc-jenkins.xml")

/** Extracts the bundled default ruleset, used when the project has no CodeNarc config of its own. */
abstract class ExtractDefaultCodeNarcConfig : ExtractCodeNarcConfig("shared-library-default.xml")
