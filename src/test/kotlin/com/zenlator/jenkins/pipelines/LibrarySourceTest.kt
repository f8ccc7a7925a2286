/*
 * Checks how a library's src, vars and resources directories feed the build. The sync task mirrors
 * them under the library name, and the main source set uses them. Groovy compilation gets the
 * imports script and an Ivy configuration, and the two jars hold the sources and the groovydoc.
 * Each test starts from the four files written in library(), in a library named greetings.
 */
package com.zenlator.jenkins.pipelines

import gradle.kotlin.dsl.accessors.buildscript.groovy
import java.io.File
import java.util.zip.ZipFile
import org.gradle.api.Project
import org.gradle.api.file.FileCollection
import org.gradle.api.internal.file.FileCollectionInternal
import org.gradle.api.internal.file.FileCollectionStructureVisitor
import org.gradle.api.internal.file.FileTreeInternal
import org.gradle.api.internal.file.collections.FileSystemMirroringFileTree
import org.gradle.api.tasks.SourceSetContainer
import org.gradle.api.tasks.compile.GroovyCompile
import org.gradle.api.tasks.javadoc.Groovydoc
import org.gradle.api.tasks.util.PatternSet
import org.gradle.jvm.tasks.Jar
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class LibrarySourceTest {

    @TempDir
    lateinit var dir: File

    private val libraryFiles = listOf("src/org/example/Greeter.groovy", "vars/hello.groovy", "vars/bye.groovy", "resources/org/example/greeting.txt")

    private lateinit var project: Project

    @BeforeEach
    fun library() {
        // Each file contains only a comment naming its path, which is enough because the tests
        // look only at file names.
        libraryFiles.forEach { File(dir, it).apply { parentFile.mkdirs() }.writeText("// $it") }
        project = sharedLibraryProject(dir) {
            sharedLibrary.libraryName.set("greetings")
            // A Groovy jar on the compile classpath, from which Gradle infers the Groovy classpath
            dependencies.add("jenkinsPlugin", files("groovy-3.0.22.jar"))
        }
    }

    /**
     * Sorted paths relative to the receiver, with forward slashes, so results compare equal on
     * every OS.
     */
    private fun File.relativeFiles() = walk().filter { it.isFile }.map { it.relativeTo(this).invariantSeparatorsPath }.sorted().toList()

    @Test
    fun `syncSharedLibrarySource mirrors src, vars and resources under the library name`() {
        val synced = File(dir, "build/sharedLibrarySource/greetings")
        project.runTask("syncSharedLibrarySource")
        assertEquals(libraryFiles.sorted(), synced.relativeFiles())

        File(dir, "vars/bye.groovy").delete()
        project.runTask("syncSharedLibrarySource")
        // A second sync after a source file is deleted removes its copy, so stale output is
        // pruned.
        assertEquals(libraryFiles.minus("vars/bye.groovy").sorted(), synced.relativeFiles())
    }

    @Test
    fun `compileGroovy compiles src and vars with the Jenkins imports script and Ivy`() {
        val main = project.extensions.getByType(SourceSetContainer::class.java).getByName("main")
        // The list comparison requires src to come before vars.
        assertEquals(listOf(File(dir, "src"), File(dir, "vars")), main.groovy.srcDirs.toList())
        assertEquals(setOf(File(dir, "resources")), main.resources.srcDirs)
        assertTrue(main.java.srcDirs.isEmpty())

        project.runTask("generateGroovyImportsConfig")
        val script = File(dir, "build/tmp/compileGroovyConfig/jenkins-imports.groovy")
        assertTrue(script.readText().contains("normal 'org.jenkinsci.plugins.workflow.libs.Library'"))
        val compileGroovy = project.tasks.getByName("compileGroovy") as GroovyCompile
        // Runs only the first action, which must set the configuration script to the generated
        // file, without running the remaining actions.
        compileGroovy.actions.first().execute(compileGroovy)
        assertEquals(script, compileGroovy.groovyOptions.configurationScript)

        // Both the main compile and the local retriever's Groovy compile must see sharedLibraryIvy
        // on their Groovy classpath.
        for (name in listOf("compileGroovy", "compileLocalLibraryRetrieverGroovy")) {
            val groovyClasspath = (project.tasks.getByName(name) as GroovyCompile).groovyClasspath
            assertTrue("sharedLibraryIvy" in groovyClasspath.configurations(), name)
        }
    }

    /** The configurations a file collection is made of, found without resolving them. */
    private fun FileCollection.configurations(): List<String> {
        val found = mutableListOf<String>()
        (this as FileCollectionInternal).visitStructure(object : FileCollectionStructureVisitor {
            // Returning false for a configuration records it without visiting its files, which
            // would resolve it; other collections are descended into.
            override fun startVisit(source: FileCollectionInternal.Source, fileCollection: FileCollectionInternal): Boolean {
                if (fileCollection is org.gradle.api.artifacts.Configuration) found += fileCollection.name
                return fileCollection !is org.gradle.api.artifacts.Configuration
            }
            // Leaf contents are ignored, because only configuration names are wanted.
            override fun visitCollection(source: FileCollectionInternal.Source, contents: Iterable<File>) {}
            override fun visitFileTree(root: File, patterns: PatternSet, fileTree: FileTreeInternal) {}
            override fun visitFileTreeBackedByFile(file: File, fileTree: FileTreeInternal, sourceTree: FileSystemMirroringFileTree) {}
        })
        return found
    }

    @Test
    fun `sourcesJar holds the library sources and groovydocJar the groovydoc`() {
        val groovydoc = (project.tasks.getByName("groovydoc") as Groovydoc).destinationDir
        // A hand-written index.html in groovydoc's output dir is the only file groovydocJar should
        // package.
        File(groovydoc, "index.html").apply { parentFile.mkdirs() }.writeText("<html/>")

        // Sources are packaged without their top directory: src/org/example/Greeter.groovy becomes
        // org/example/Greeter.groovy, and vars/hello.groovy becomes hello.groovy.
        for ((task, entries) in mapOf(
            "sourcesJar" to libraryFiles.map { it.substringAfter('/') }.sorted(),
            "groovydocJar" to listOf("index.html"),
        )) {
            val jar = (project.runTask(task) as Jar).archiveFile.get().asFile
            val names = ZipFile(jar).use { zip -> zip.entries().asSequence().filter { !it.isDirectory }.map { it.name }.toList() }
            // The manifest that every jar gets is dropped before comparing.
            assertEquals(entries, names.minus("META-INF/MANIFEST.MF").sorted(), task)
        }
    }
}
