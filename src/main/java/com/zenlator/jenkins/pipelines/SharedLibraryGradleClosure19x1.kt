/*
 * Configures the existing test suite as the unit-test suite: JUnit Jupiter, sources under
 * test/unit, and JenkinsPipelineUnit.
 */
package com.zenlator.jenkins.pipelines

import gradle.kotlin.dsl.accessors.buildscript.groovy
import org.gradle.api.Action
import org.gradle.api.ExtensiblePolymorphicDomainObjectContainer
import org.gradle.api.plugins.jvm.JvmTestSuite
import org.gradle.kotlin.dsl.named
import org.gradle.testing.base.TestSuite

class SharedLibraryGradleClosure19x1(
    private val owner: Shared_library_gradle,
) : Action<ExtensiblePolymorphicDomainObjectContainer<TestSuite>> {

    override fun execute(suites: ExtensiblePolymorphicDomainObjectContainer<TestSuite>) {
        // The unit test suite, run with JenkinsPipelineUnit
        suites.named<JvmTestSuite>("test") {
            useJUnitJupiter()
            // Each setSrcDirs call replaces the source directories rather than adding to them, so
            // the default directories are no longer read.
            sources {
                java.setSrcDirs(listOf("test/unit/java"))
                groovy.setSrcDirs(listOf("test/unit/groovy"))
                resources.setSrcDirs(listOf("test/unit/resources"))
            }
            dependencies {
                // A provider is added instead of a fixed dependency, so pipelineUnitVersion is
                // read when the configuration resolves. A value set later in the build script
                // still takes effect. For example, 1.1 gives
                // com.lesfurets:jenkins-pipeline-unit:1.1.
                implementation.add(
                    owner.sharedLibrary.pipelineUnitVersion.map { module("com.lesfurets:jenkins-pipeline-unit:$it") }
                )
            }
        }
    }
}
