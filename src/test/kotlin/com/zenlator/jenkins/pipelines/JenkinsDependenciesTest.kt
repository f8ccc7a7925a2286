/*
 * Checks how the plugin resolves Jenkins dependencies from the stub Maven repository. The first
 * test covers compile jars at BOM-managed versions, plugin archives on the integration test
 * classpath, the war in its own configuration and the parallel limit of the shared build service.
 * The second covers which coordinates an explicit Jenkins and BOM version declare.
 */
package com.zenlator.jenkins.pipelines

import java.io.File
import org.gradle.api.tasks.testing.Test
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.io.TempDir
import org.junit.jupiter.api.Test as JUnitTest

class JenkinsDependenciesTest {

    @TempDir
    lateinit var dir: File

    /**
     * These plugins appear as jars on the compile classpath and as .hpi archives on the
     * integration test classpath.
     */
    private val plugins = listOf(
        "pipeline-groovy-lib-752.vdddedf804e72",
        "workflow-basic-steps-1079.vce64b_a_929c5a_",
        "workflow-durable-task-step-1378.v6a_3e903058a_3",
        "workflow-job-1468.vcf4f5ee92395",
    )

    @JUnitTest
    fun `compiles against Jenkins jars at the BOM versions and tests in Jenkins with the plugin archives and war`() {
        val project = sharedLibraryProject(dir) {
            sharedLibrary.plugins { pluginCollector.add("org.jenkins-ci.plugins:jpi-packaged-plugin:1.0") }
            sharedLibrary.maxParallelJenkinsTests.set(3)
            // Maven Central modules, which the stub repository does not hold
            configurations.configureEach {
                exclude(mapOf("group" to "org.apache.ivy"))
                exclude(mapOf("group" to "org.codehaus.groovy"))
                exclude(mapOf("group" to "org.gradle.internal.impldep.org.junit.jupiter"))
                exclude(mapOf("group" to "org.gradle.internal.impldep.org.junit.platform"))
            }
        }
        // This list is already in sorted order, which the comparison with the sorted classpath
        // names needs; any extra resolved jar fails the test.
        val jars = listOf("jenkins-core-2.479.3", "jpi-packaged-plugin-1.0") + plugins
        assertEquals(jars.map { "$it.jar" }, project.configurations.getByName("compileClasspath").map { it.name }.sorted())

        val classpath = (project.tasks.getByName("integrationTest") as Test).classpath
        assertEquals(
            (plugins.map { "$it.hpi" } + "jpi-packaged-plugin-1.0.jpi").sorted(),
            classpath.map { it.name }.filter { it.endsWith(".hpi") || it.endsWith(".jpi") }.sorted(),
        )
        assertEquals("jenkins-war-2.479.3.war", project.configurations.getByName("jenkinsWar").singleFile.name)
        // maxParallelJenkinsTests becomes the usage limit of the jenkinsTestSuite build service.
        assertEquals(3, project.gradle.sharedServices.registrations.getByName("jenkinsTestSuite").maxParallelUsages.get())
    }

    @JUnitTest
    fun `Jenkins version and BOM version pick the BOM line, core and war`() {
        val project = sharedLibraryProject(dir) {
            sharedLibrary.jenkins {
                version.set("2.492.1")
                bomVersion.set("4000.v1")
            }
        }
        val declared = listOf("jenkinsBom", "jenkinsPlugin", "jenkinsWar").flatMap { name ->
            project.configurations.getByName(name).dependencies.map { "${it.group}:${it.name}:${it.version}" }
        }
        // This relies on jenkinsBom holding one dependency and on jenkinsPlugin listing core
        // first. The BOM artifact drops the patch part, so version 2.492.1 gives bom-2.492.x.
        assertEquals("io.jenkins.tools.bom:bom-2.492.x:4000.v1", declared[0])
        assertEquals("org.jenkins-ci.main:jenkins-core:2.492.1", declared[1])
        assertEquals("org.jenkins-ci.main:jenkins-war:2.492.1", declared.last())
    }
}
