/*
 * Checks the JVM arguments, source directories and dependencies of the unit and integration test
 * suites, and how libraries of peer projects join them. Each library reaches a test JVM as three
 * -Dtest.library.N properties. The integration suite also gets the war path and its own build
 * directory, and a duplicate library name fails once the arguments are computed.
 */
package com.zenlator.jenkins.pipelines

import gradle.kotlin.dsl.accessors.buildscript.groovy
import java.io.File
import org.gradle.api.GradleException
import org.gradle.api.Project
import org.gradle.api.tasks.SourceSetContainer
import org.gradle.api.tasks.testing.Test
import org.gradle.testfixtures.ProjectBuilder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import org.junit.jupiter.api.Test as JUnitTest

class TestSuitesTest {

    @TempDir
    lateinit var dir: File

    /**
     * allJvmArgs includes the system properties as -D arguments, which is how these tests see the
     * library properties.
     */
    private fun Project.jvmArgs(task: String) = (tasks.getByName(task) as Test).allJvmArgs

    private fun libraryArgs(index: Int, name: String, location: File, implicit: Boolean) = listOf(
        "-Dtest.library.$index.name=$name",
        "-Dtest.library.$index.location=${location.absolutePath}",
        "-Dtest.library.$index.implicit=$implicit",
    )

    @JUnitTest
    fun `every suite gets the library, harness suites also the Jenkins war and build directory, test is the unit suite`() {
        val project = sharedLibraryProject(dir) { sharedLibrary.implicit.set(false) }
        project.runTask("syncSharedLibrarySource")
        // Index 0 is the project's own library, named after the project because no libraryName is
        // set, and located in its sync output.
        val library = libraryArgs(0, "lib", File(dir, "build/sharedLibrarySource/lib"), false)
        val harness = listOf(
            "-DbuildDirectory=" + File(dir, "build/jenkins-for-test/integrationTest").absolutePath,
            "-Djth.jenkins-war.path=" +
                File("stubs/jenkins-repo/org/jenkins-ci/main/jenkins-war/2.479.3/jenkins-war-2.479.3.war").absolutePath,
        )

        val unitArgs = project.jvmArgs("test")
        assertTrue(unitArgs.containsAll(library), unitArgs.toString())
        // The unit suite must carry no harness properties, meaning no jth.* or buildDirectory
        // argument.
        assertFalse(unitArgs.any { it.startsWith("-DbuildDirectory=") || it.startsWith("-Djth.") }, unitArgs.toString())
        val integrationArgs = project.jvmArgs("integrationTest")
        assertTrue(integrationArgs.containsAll(library + harness), integrationArgs.toString())
        // Suite sources live under test/unit/groovy and test/integration/groovy.
        for ((suite, kind) in mapOf("test" to "unit", "integrationTest" to "integration")) {
            val groovy = project.extensions.getByType(SourceSetContainer::class.java).getByName(suite).groovy
            assertEquals(setOf(File(dir, "test/$kind/groovy")), groovy.srcDirs)
        }
        val unitDependencies = project.configurations.getByName("testImplementation").allDependencies.map { "${it.group}:${it.name}:${it.version}" }
        assertTrue("com.lesfurets:jenkins-pipeline-unit:1.1" in unitDependencies, unitDependencies.toString())
        // check must depend on integrationTest, so a plain check also runs the Jenkins harness
        // suite.
        val checkDependencies = project.tasks.getByName("check").taskDependencies.getDependencies(null).map { it.name }
        assertTrue("integrationTest" in checkDependencies, checkDependencies.toString())
    }

    /** Projects `app` and `peer` of one build, both libraries, `app` declaring `peer` with [declare]. */
    private fun appWithPeer(declare: SharedLibraryExtension.LibraryDependencies.() -> Unit): Project {
        val root = ProjectBuilder.builder().withProjectDir(dir).build().markConfigured()
        // peer keeps the project name peer but sets the library name peer-lib, which is what app's
        // tests must see.
        val peer = sharedLibraryProject(File(dir, "peer"), "peer", root) { sharedLibrary.libraryName.set("peer-lib") }
        peer.runTask("syncSharedLibrarySource")
        return sharedLibraryProject(File(dir, "app"), "app", root) { sharedLibrary.dependencies(declare) }
            .also { it.runTask("syncSharedLibrarySource") }
    }

    @JUnitTest
    fun `peer libraries follow the library, under their own name`() {
        val app = appWithPeer { library(":peer") }
        // The expected list is sorted, but the actual list is not, so the plugin must emit
        // 0.implicit, 0.location, 0.name, 1.implicit, 1.location, 1.name in exactly that order.
        assertEquals(
            (libraryArgs(0, "app", File(dir, "app/build/sharedLibrarySource/app"), true) +
                libraryArgs(1, "peer-lib", File(dir, "peer/build/sharedLibrarySource/peer-lib"), true)).sorted(),
            app.jvmArgs("test").filter { it.startsWith("-Dtest.library.") },
        )
    }

    @JUnitTest
    fun `a peer declared under the library's own name is refused`() {
        // Renaming the peer's library to app collides with app's own library name.
        val app = appWithPeer { library(":peer") { libraryName.set("app") } }
        // Configuration succeeds, and the duplicate is only detected when the JVM arguments are
        // computed.
        val error = assertThrows<GradleException> { app.jvmArgs("test") }
        assertTrue(error.message!!.startsWith("duplicate Jenkins shared library name(s): app."), error.message)
    }
}
