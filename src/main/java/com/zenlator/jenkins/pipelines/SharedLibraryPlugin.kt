package com.zenlator.jenkins.pipelines

import org.gradle.api.Plugin
import org.gradle.api.Project

/**
 * The `com.zenlator.jenkins.pipelines.shared-library` plugin: runs the precompiled script
 * [Shared_library_gradle] against the project it is applied to.
 */
class SharedLibraryPlugin : Plugin<Project> {

  override fun apply(target: Project) {
    // Constructing the script object applies it; the instance is not kept.
    Shared_library_gradle(target, target)
  }
}
