package com.zenlator.jenkins.pipelines

import java.io.File
import org.gradle.api.Project
import org.gradle.api.Task
import org.gradle.api.internal.TaskInternal
import org.gradle.api.internal.project.ProjectStateInternal
import org.gradle.api.internal.tasks.TaskExecutionOutcome
import org.gradle.testfixtures.ProjectBuilder

/** A ProjectBuilder project in [dir] with the plugin applied by id and stubs/jenkins-repo as repository, marked configured after [configure]. */
fun sharedLibraryProject(dir: File, name: String = "lib", parent: Project? = null, configure: Project.() -> Unit = {}): Project {
    val project = ProjectBuilder.builder().withProjectDir(dir).withName(name).withParent(parent).build()
    project.pluginManager.apply("com.zenlator.jenkins.pipelines.shared-library")
    // The path is resolved against the working directory and made absolute, so tests must run from
    // the project root.
    project.repositories.maven { setUrl(File("stubs/jenkins-repo").absoluteFile) }
    // configure runs after the plugin is applied but before the project is marked configured.
    project.configure()
    return project.markConfigured()
}

/** Marks the project configured, as the Gradle command line would by evaluating its build script. */
fun Project.markConfigured(): Project = also {
    (it.state as ProjectStateInternal).apply {
        // The calls follow the order in which Gradle itself evaluates a project.
        toBeforeEvaluate()
        toEvaluate()
        toAfterEvaluate()
        configured()
    }
}

/** Runs the named task's actions as Gradle would, after making its outputs' parent directories, and marks it executed. */
fun Project.runTask(name: String): Task = tasks.getByName(name).also { task ->
    task.outputs.files.forEach { it.parentFile.mkdirs() }
    // Runs only this task's own actions: no dependencies and no up-to-date check.
    task.actions.forEach { it.execute(task) }
    // Recording the outcome makes later reads of task.state see the task as executed.
    if (!task.state.executed) (task as TaskInternal).state.setOutcome(TaskExecutionOutcome.EXECUTED)
}

val Project.sharedLibrary: SharedLibraryExtension get() = extensions.getByType(SharedLibraryExtension::class.java)
