package gradle.kotlin.dsl.accessors.buildscript

import org.gradle.api.tasks.TaskContainer
import org.gradle.api.tasks.TaskProvider
import org.gradle.api.tasks.bundling.Jar
import org.gradle.kotlin.dsl.named

/**
 * Gets the [Jar][org.gradle.api.tasks.bundling.Jar] task.
 */
val TaskContainer.`jar`: TaskProvider<Jar> get() = named<Jar>("jar")
