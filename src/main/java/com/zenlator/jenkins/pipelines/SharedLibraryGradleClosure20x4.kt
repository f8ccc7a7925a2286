/*
 * Sets up the test task of each JVM test suite target so its forked JVMs get shared-library
 * settings and, when the Jenkins test harness is on, the harness setup. Values are wired as
 * providers and resolved when the JVM arguments are computed, not here. The synced library comes
 * first, ahead of its peers. Harness settings apply only when useTestHarness is true.
 */
package com.zenlator.jenkins.pipelines

import java.io.File
import org.gradle.api.Action
import org.gradle.api.NamedDomainObjectProvider
import org.gradle.api.Project
import org.gradle.api.artifacts.Configuration
import org.gradle.api.file.FileCollection
import org.gradle.api.plugins.jvm.JvmTestSuiteTarget
import org.gradle.api.provider.Property
import org.gradle.api.provider.Provider
import org.gradle.api.tasks.TaskProvider
import org.gradle.api.tasks.testing.Test
import org.gradle.kotlin.dsl.assign
import org.gradle.kotlin.dsl.newInstance

internal class SharedLibraryGradleClosure20x4(
    private val syncTaskProvider: TaskProvider<SyncSharedLibrarySource>,
    private val project: Project,
    private val jenkinsExt: JenkinsTestSuiteExtension,
    private val unitTestTaskProvider: TaskProvider<Test>,
    private val jenkinsTestSuiteService: Provider<Shared_library_gradle.JenkinsTestSuiteService>,
    private val owner: Shared_library_gradle,
    private val hpiFiles: Provider<FileCollection>,
    private val groovyAllRuntime: NamedDomainObjectProvider<Configuration>,
    private val libraryName: Property<String>,
    private val libraryImplicit: Property<Boolean>,
    private val peerLibraryEntries: Provider<List<SharedLibraryEntry>>,
    private val peerLibrarySourceFiles: Provider<FileCollection>,
    private val jenkinsWarFile: Provider<File>,
) : Action<JvmTestSuiteTarget> {

    override fun execute(target: JvmTestSuiteTarget) {
        target.testTask.configure {
            // The entry pairs the library name and implicit flag with the absolute path of the
            // sync task's destination directory.
            val selfLibraryEntry = syncTaskProvider.flatMap { it.destinationDir }.map {
                SharedLibraryEntry(
                    libraryName.get(),
                    it.asFile.absolutePath,
                    libraryImplicit.get(),
                )
            }
            val sharedLibrariesArgs = project.objects.newInstance<SharedLibrariesArgumentProvider>().apply {
                // This library comes first, followed by its peers
                entries.assign(selfLibraryEntry.zip(peerLibraryEntries) { self, peers -> listOf(self) + peers })
                sourceDirectories.from(syncTaskProvider.flatMap { it.destinationDir })
                sourceDirectories.from(peerLibrarySourceFiles)
            }
            jvmArgumentProviders.add(sharedLibrariesArgs)

            // An unset flag counts as false, so the task keeps only the shared-library arguments
            // and skips the rest.
            if (!jenkinsExt.useTestHarness.getOrElse(false)) {
                return@configure
            }

            // Each suite gets its own directory named after its test task, also declared as a task
            // output below.
            val suiteJenkinsDir = project.layout.buildDirectory.dir("jenkins-for-test/${this@configure.name}")
            // This only orders the two tasks when both are scheduled; it adds no dependency on the
            // unit test task.
            mustRunAfter(unitTestTaskProvider)
            usesService(jenkinsTestSuiteService)
            val buildDirArgs = project.objects.newInstance<BuildDirJvmArgumentProvider>().apply {
                dir.assign(suiteJenkinsDir)
            }
            jvmArgumentProviders.add(buildDirArgs)

            outputs.dir(suiteJenkinsDir)

            classpath += owner.files(hpiFiles)
            classpath += owner.files(groovyAllRuntime)

            // Allows only one forked test JVM at a time for this task.
            maxParallelForks = 1

            maxHeapSize = "2g"

            val warArgs = project.objects.newInstance<JenkinsWarJvmArgumentProvider>().apply {
                warFile.fileProvider(jenkinsWarFile)
            }
            jvmArgumentProviders.add(warArgs)

            jvmArgs(
                "-XX:+ExitOnOutOfMemoryError",
                "-XX:+UseG1GC",
            )
            // These open JDK packages to reflective access from code on the classpath, which lives
            // in the unnamed module.
            jvmArgs(
                "--add-opens=java.base/java.util=ALL-UNNAMED",
                "--add-opens=java.base/java.lang=ALL-UNNAMED",
                "--add-opens=java.base/java.lang.reflect=ALL-UNNAMED",
                "--add-opens=java.base/java.text=ALL-UNNAMED",
                "--add-opens=java.base/java.util.concurrent=ALL-UNNAMED",
                "--add-opens=java.desktop/java.awt=ALL-UNNAMED",
            )
        }
    }
}
