/*
 * Runs for each JVM test suite. It adds the suite's jenkins extension and wires the plugin and
 * library configurations into the suite's configurations. It then gives every target of the suite
 * the tasks, files and peer library entries it needs. Harness-only dependencies come from a
 * provider over useTestHarness, so they follow whatever value the flag has when the configuration
 * resolves.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Action
import org.gradle.api.Project
import org.gradle.api.artifacts.component.ProjectComponentIdentifier
import org.gradle.api.plugins.ExtensionAware
import org.gradle.api.plugins.jvm.JvmTestSuite
import org.gradle.api.tasks.testing.Test
import org.gradle.kotlin.dsl.create
import org.gradle.kotlin.dsl.named

class SharedLibraryGradleClosure20(
    private val project: Project,
    private val owner: Shared_library_gradle,
) : Action<JvmTestSuite> {

    override fun execute(suite: JvmTestSuite) {
        // This per-suite extension is what the providers below read. Its useTestHarness flag
        // defaults to false.
        val jenkinsExt = (suite as ExtensionAware).extensions.create<JenkinsTestSuiteExtension>("jenkins")

        project.configurations.named(suite.sources.implementationConfigurationName) {
            // Every suite gets the Jenkins plugins on its implementation classpath, whether or not
            // it uses the harness.
            extendsFrom(owner.jenkinsPlugin)
            // Suites run in Jenkins also get the test harness, the local library retriever and Ivy
            dependencies.addAllLater(
                jenkinsExt.useTestHarness.map { useTestHarness ->
                    if (!useTestHarness) {
                        // When the harness is off, nothing extra is added.
                        emptyList()
                    } else {
                        // Harness suites get three things: the test harness at a fixed version,
                        // the compiled retriever output, and copies of the ivy dependencies.
                        // Copying gives each suite its own dependency objects.
                        listOf(
                            project.dependencies.create("org.jenkins-ci.main:jenkins-test-harness:2225.v04fa_3929c9b_5"),
                            project.dependencies.create(owner.localLibraryRetrieverSourceSet.output),
                        ) + owner.ivy.get().dependencies.map { it.copy() }
                    }
                }
            )
        }
        project.configurations.named(suite.sources.compileOnlyConfigurationName) {
            // Peer libraries go in as compileOnly, so this configuration adds them to compilation
            // but not to the runtime classpath.
            extendsFrom(owner.sharedLibraryDependencies)
        }

        // Each resolved peer: its synced directory, and the name and implicit flag declared for it
        val peerLibraryEntries = owner.peerLibrarySource.flatMap { it.incoming.artifacts.resolvedArtifacts }.map { artifacts ->
            artifacts.map { artifact ->
                val projectPath = (artifact.id.componentIdentifier as ProjectComponentIdentifier).projectPath
                // Peers are looked up by project path, the name that library() gives them. A peer
                // with no entry falls back to the defaults below.
                val peer = owner.sharedLibrary.dependencies.libraries.findByName(projectPath)
                // The name falls back to the artifact's file name, and implicit falls back to
                // true. For example, an undeclared peer synced to a directory named common
                // registers as common, with implicit set to true.
                SharedLibraryEntry(
                    peer?.libraryName?.orNull ?: artifact.file.name,
                    artifact.file.absolutePath,
                    peer?.implicit?.orNull ?: true,
                )
            }
        }

        // configureEach covers targets that already exist and any added later. Each target
        // receives the same providers and tasks.
        suite.targets.configureEach(
            SharedLibraryGradleClosure20x4(
                owner.syncSharedLibrarySource,
                project,
                jenkinsExt,
                project.tasks.named<Test>("test"),
                owner.jenkinsTestSuiteService,
                owner,
                owner.hpiFiles,
                owner.groovyAllRuntime,
                owner.sharedLibrary.libraryName,
                owner.sharedLibrary.implicit,
                peerLibraryEntries,
                owner.peerLibrarySourceFiles,
                owner.jenkinsWarFile,
            )
        )
    }
}
