package gradle.kotlin.dsl.accessors._8e68eebb344e7e943375366304e83e1d

import org.gradle.api.DefaultTask
import org.gradle.api.tasks.TaskContainer
import org.gradle.api.tasks.TaskProvider
import org.gradle.kotlin.dsl.named

/**
 * Gets the [DefaultTask][org.gradle.api.DefaultTask] task.
 */
val TaskContainer.`check`: TaskProvider<DefaultTask> get() = named<DefaultTask>("check")
