package gradle.kotlin.dsl.accessors._8e68eebb344e7e943375366304e83e1d

import org.gradle.api.tasks.compile.GroovyCompile
import org.gradle.api.tasks.TaskContainer
import org.gradle.api.tasks.TaskProvider
import org.gradle.kotlin.dsl.named

/**
 * Gets the [GroovyCompile][org.gradle.api.tasks.compile.GroovyCompile] task.
 */
val TaskContainer.`compileGroovy`: TaskProvider<GroovyCompile> get() = named<GroovyCompile>("compileGroovy")
