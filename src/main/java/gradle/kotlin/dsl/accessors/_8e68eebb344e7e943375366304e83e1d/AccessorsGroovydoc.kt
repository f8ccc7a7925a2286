package gradle.kotlin.dsl.accessors._8e68eebb344e7e943375366304e83e1d

import org.gradle.api.tasks.javadoc.Groovydoc
import org.gradle.api.tasks.TaskContainer
import org.gradle.api.tasks.TaskProvider
import org.gradle.kotlin.dsl.named

/**
 * Gets the [Groovydoc][org.gradle.api.tasks.javadoc.Groovydoc] task.
 */
val TaskContainer.`groovydoc`: TaskProvider<Groovydoc> get() = named<Groovydoc>("groovydoc")
