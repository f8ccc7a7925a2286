package com.zenlator.jenkins.pipelines

import org.gradle.api.file.DirectoryProperty
import org.gradle.api.file.RegularFileProperty
import org.gradle.api.tasks.Internal
import org.gradle.process.CommandLineArgumentProvider

/**
 * Tells the Jenkins test harness the directory it builds its Jenkins in: `-DbuildDirectory=<dir>`.
 */
internal abstract class BuildDirJvmArgumentProvider : CommandLineArgumentProvider {

  /**
   * As an internal property it is not a task input, so a new directory alone does not make the
   * test task out of date.
   */
  @get:Internal
  abstract val dir: DirectoryProperty

  /**
   * get() throws if the directory is unset when the arguments are read.
   */
  override fun asArguments(): List<String> = listOf("-DbuildDirectory=${dir.get().asFile.absolutePath}")
}

/**
 * Tells the Jenkins test harness which Jenkins war to run: `-Djth.jenkins-war.path=<war>`.
 * Read only when the test JVM starts, as the war is resolved then.
 */
internal abstract class JenkinsWarJvmArgumentProvider : CommandLineArgumentProvider {

  /**
   * Also internal: a different war path alone does not rerun the tests.
   */
  @get:Internal
  abstract val warFile: RegularFileProperty

  override fun asArguments(): List<String> = listOf("-Djth.jenkins-war.path=${warFile.get().asFile.absolutePath}")
}
