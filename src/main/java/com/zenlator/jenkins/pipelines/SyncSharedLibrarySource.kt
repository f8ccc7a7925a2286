/*
 * Copies three tracked input collections into one output directory with a single Gradle sync, each
 * into its own subdirectory. Inputs are fingerprinted by relative path, so moving the project does
 * not invalidate the task. The injected FileSystemOperations supplies the sync when the action
 * runs.
 */
package com.zenlator.jenkins.pipelines

import javax.inject.Inject
import org.gradle.api.DefaultTask
import org.gradle.api.file.ConfigurableFileCollection
import org.gradle.api.file.DirectoryProperty
import org.gradle.api.file.FileSystemOperations
import org.gradle.api.tasks.InputFiles
import org.gradle.api.tasks.OutputDirectory
import org.gradle.api.tasks.PathSensitive
import org.gradle.api.tasks.PathSensitivity
import org.gradle.api.tasks.TaskAction

/**
 * Copies the library's [srcFiles], [varsFiles] and [resourcesFiles] to `src/`, `vars/` and `resources/`
 * under [destinationDir], removing what is no longer there.
 */
abstract class SyncSharedLibrarySource : DefaultTask() {

  @get:InputFiles
  @get:PathSensitive(PathSensitivity.RELATIVE)
  abstract val srcFiles: ConfigurableFileCollection

  @get:InputFiles
  @get:PathSensitive(PathSensitivity.RELATIVE)
  abstract val varsFiles: ConfigurableFileCollection

  @get:InputFiles
  @get:PathSensitive(PathSensitivity.RELATIVE)
  abstract val resourcesFiles: ConfigurableFileCollection

  @get:OutputDirectory
  abstract val destinationDir: DirectoryProperty

  @get:Inject
  abstract val fileSystemOperations: FileSystemOperations

  @TaskAction
  fun sync() {
    fileSystemOperations.sync {
      // The root spec sets the destination, and the three child specs below only name
      // subdirectories relative to it.
      into(destinationDir)
      into("src") { from(srcFiles) }
      into("vars") { from(varsFiles) }
      into("resources") { from(resourcesFiles) }
    }
  }
}
