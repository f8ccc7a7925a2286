package gradle.kotlin.dsl.accessors.buildscript

import org.gradle.api.plugins.quality.CodeNarc
import org.gradle.api.tasks.TaskContainer
import org.gradle.api.tasks.TaskProvider
import org.gradle.kotlin.dsl.named

/**
 * Gets the [CodeNarc][org.gradle.api.plugins.quality.CodeNarc] task.
 */
val TaskContainer.`codenarcTest`: TaskProvider<CodeNarc> get() = named<CodeNarc>("codenarcTest")
