package gradle.kotlin.dsl.accessors.buildscript

import org.gradle.api.tasks.TaskContainer
import org.gradle.api.tasks.TaskProvider
import org.gradle.kotlin.dsl.named
import org.gradle.language.jvm.tasks.ProcessResources

/**
 * Gets the [ProcessResources][org.gradle.language.jvm.tasks.ProcessResources] task.
 */
val TaskContainer.`processTestResources`: TaskProvider<ProcessResources> get() = named<ProcessResources>("processTestResources")
