/*
 * Checks which CodeNarc configuration each CodeNarc task receives. Each test builds a project,
 * runs the task that extracts the config, and then runs the extracted rule set through CodeNarc's
 * own runner against small Groovy sources. The Jenkins set flags a class that is not serializable,
 * and the default set flags an empty if with a constant condition.
 */
package com.zenlator.jenkins.pipelines

import java.io.File
import org.codenarc.CodeNarcRunner
import org.codenarc.analyzer.FilesystemSourceAnalyzer
import org.gradle.api.Project
import org.gradle.api.plugins.quality.CodeNarc
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class CodeNarcTest {

    @TempDir
    lateinit var dir: File

    /**
     * A cast, so a task of that name with another type fails the test with a ClassCastException.
     */
    private fun Project.codenarc(task: String) = tasks.getByName(task) as CodeNarc

    /** The names of the rules [ruleset] finds broken in the Groovy files of [sources], run by CodeNarc itself. */
    private fun violations(ruleset: File, sources: File): Set<String> {
        val runner = CodeNarcRunner()
        runner.ruleSetFiles = ruleset.toURI().toString()
        runner.sourceAnalyzer = FilesystemSourceAnalyzer().apply {
            baseDirectory = sources.path
            includes = "**/*.groovy"
        }
        // No reports are written; only the returned results are read.
        runner.reportWriters = emptyList()
        // Distinct rule names, so a rule broken in two files counts once.
        return runner.execute().violations.map { (it as org.codenarc.rule.Violation).rule.name }.toSet()
    }

    @Test
    fun `codenarcJenkinsMain checks the library sources with the bundled Jenkins rules`() {
        File(dir, "src/org/example/Greeter.groovy").apply { parentFile.mkdirs() }.writeText("package org.example\nclass Greeter {\n}\n")
        File(dir, "vars/hello.groovy").apply { parentFile.mkdirs() }.writeText("def call() {\n    echo 'hello'\n}\n")
        val project = sharedLibraryProject(dir)

        project.runTask("extractJenkinsCodeNarcConfig")
        val task = project.codenarc("codenarcJenkinsMain")
        assertEquals(File(dir, "build/generated/codenarc/codenarc-jenkins.xml"), task.config.asFile())
        assertEquals(setOf(File(dir, "src/org/example/Greeter.groovy"), File(dir, "vars/hello.groovy")), task.source.files)
        // Greeter does not implement Serializable, and for these two files the Jenkins rule set
        // reports that rule and no other.
        assertEquals(setOf("ClassNotSerializable"), violations(task.config.asFile(), dir))
    }

    @Test
    fun `other CodeNarc tasks use the project's own config, else the bundled default`() {
        File(dir, "src/Check.groovy").apply { parentFile.mkdirs() }.writeText("class Check {\n    void run() {\n        if (true) {\n        }\n    }\n}\n")
        val project = sharedLibraryProject(File(dir, "default"))
        project.runTask("extractDefaultCodeNarcConfig")
        val config = project.codenarc("codenarcMain").config.asFile()
        assertEquals(File(dir, "default/build/generated/codenarc/shared-library-default.xml"), config)
        assertEquals(setOf("EmptyIfStatement", "ConstantIfExpression"), violations(config, File(dir, "src")))

        // A project file at config/codenarc/codenarc.xml takes precedence over the bundled
        // default; only its path is compared, so its empty rule set is never run.
        val own = File(dir, "own/config/codenarc/codenarc.xml").apply { parentFile.mkdirs() }.apply { writeText("<ruleset/>") }
        assertEquals(own, sharedLibraryProject(File(dir, "own")).codenarc("codenarcMain").config.asFile())
    }
}
