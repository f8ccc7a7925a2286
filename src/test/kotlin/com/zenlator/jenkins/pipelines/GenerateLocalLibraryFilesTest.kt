/*
 * Tests the task that writes a local library retriever and, with auto-registration on, a registrar
 * plus their META-INF entries. One test checks the file set and the source-set wiring. The other
 * compiles the output with the Jenkins API stubs, registers two libraries from system properties
 * and has the first retriever copy a vars file.
 */
package com.zenlator.jenkins.pipelines

import java.io.File
import java.net.URLClassLoader
import javax.tools.ToolProvider
import org.gradle.api.tasks.SourceSetContainer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class GenerateLocalLibraryFilesTest {
    private val pkg = "com.zenlator.jenkins.pipelines.local"
    /**
     * Two Java sources, then two resource files. The tests rely on this order: drop(2) picks the
     * resources, and indices 0 and 2 are the retriever and its class-filter entry.
     */
    private val files = listOf(
        "java/${pkg.replace('.', '/')}/LocalLibraryRetriever.java",
        "java/${pkg.replace('.', '/')}/SharedLibraryAutoRegistrar.java",
        "resources/META-INF/hudson.remoting.ClassFilter",
        "resources/META-INF/annotations/hudson.init.Initializer",
    )

    private fun generate(dir: File, autoRegister: Boolean): File {
        val project = sharedLibraryProject(dir.apply { mkdirs() }) {
            extensions.getByType(SharedLibraryExtension::class.java).autoRegisterLibrary.set(autoRegister)
        }
        project.runTask("generateLocalLibraryFiles")
        val out = project.projectDir.resolve("build/generated-src/localLibraryRetriever")
        val sourceSet = project.extensions.getByType(SourceSetContainer::class.java).getByName("localLibraryRetriever")
        // The source set's java and resources dirs must be exactly out/java and out/resources, in
        // that order.
        assertEquals(listOf("java", "resources").map(out::resolve), listOf(sourceSet.java, sourceSet.resources).flatMap { it.srcDirs })
        return out
    }

    @Test
    fun `writes into the source set dirs, the registrar only when auto-registering`(@TempDir dir: File) {
        val on = generate(dir.resolve("on"), true)
        assertEquals(files, files.filter { on.resolve(it).isFile })
        assertEquals(
            listOf("LocalLibraryRetriever", "SharedLibraryAutoRegistrar").map { "$pkg.$it" },
            files.drop(2).map { on.resolve(it).readText().trim() },
        )
        val off = generate(dir.resolve("off"), false)
        // With auto-registration off, only the retriever and its class-filter entry are written.
        assertEquals(listOf(files[0], files[2]), files.filter { off.resolve(it).isFile })
    }

    @Test
    fun `the registrar sets the test libraries as global libraries`(@TempDir dir: File) {
        val out = generate(dir.resolve("project"), true)
        val classes = dir.resolve("classes")
        val sources = (File("stubs/jenkins-api").walk() + out.resolve("java").walk()).filter { it.extension == "java" }
        val args = listOf("-d", "$classes") + sources.map { "$it" }
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, *args.toTypedArray()))
        // A null parent means classes resolve only from the compiled output and the JDK, not from
        // the test's own classpath.
        val loader = URLClassLoader(arrayOf(classes.toURI().toURL()), null)
        val libA = dir.resolve("a/vars").apply { mkdirs(); resolve("hello.groovy").writeText("hi") }.parentFile
        val props = mapOf(
            "0.name" to "alpha", "0.location" to "$libA", "0.implicit" to "true",
            "1.name" to "beta", "1.location" to "${dir.resolve("b")}", "1.implicit" to "false",
        ).mapKeys { "test.library.${it.key}" }
        try {
            props.forEach { (key, value) -> System.setProperty(key, value) }
            loader.loadClass("$pkg.SharedLibraryAutoRegistrar").getMethod("registerLibraries").invoke(null)
        } finally {
            // Cleared even when the call fails, since system properties are shared by every test
            // in this JVM.
            props.keys.forEach { System.clearProperty(it) }
        }
        val libraries = loader.loadClass("org.jenkinsci.plugins.workflow.libs.GlobalLibraries").getMethod("get").invoke(null)
            .call("getLibraries") as List<*>
        assertEquals(
            props.values.chunked(3),
            libraries.map { listOf(it!!.call("getName"), it.call("getRetriever")!!.call("getPath"), "${it.call("isImplicit")}") },
        )
        val target = loader.loadClass("hudson.FilePath").getConstructor(File::class.java).newInstance(dir.resolve("checkout"))
        libraries[0]!!.call("getRetriever")!!.call("retrieve", "alpha", "local", target, null, null)
        assertEquals("hi", dir.resolve("checkout/vars/hello.groovy").readText())
    }

    /**
     * Reflection is needed because these classes live in the separate loader; the first public
     * method with the given name and arity is used, whatever its parameter types.
     */
    private fun Any.call(name: String, vararg args: Any?): Any? =
        javaClass.methods.first { it.name == name && it.parameterCount == args.size }.invoke(this, *args)
}
