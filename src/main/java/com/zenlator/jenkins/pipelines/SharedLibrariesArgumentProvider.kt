/*
 * Converts resolved shared-library entries into system-property arguments for a test JVM, first
 * rejecting any repeated library name. Gradle calls asArguments when it builds the command line,
 * reading the values from entries.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.GradleException
import org.gradle.api.file.ConfigurableFileCollection
import org.gradle.api.provider.ListProperty
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.InputFiles
import org.gradle.api.tasks.PathSensitive
import org.gradle.api.tasks.PathSensitivity
import org.gradle.process.CommandLineArgumentProvider

/**
 * Emits `-Dtest.library.<idx>.*` system properties on the test JVM's command
 * line, one group of `name`, `location` and `implicit` per library entry.
 *
 * Both [entries] (values) and [sourceDirectories] (Gradle input tracking) feed
 * the up-to-date check.
 */
internal abstract class SharedLibrariesArgumentProvider : CommandLineArgumentProvider {

  @get:Input
  abstract val entries: ListProperty<SharedLibraryEntry>

  @get:InputFiles
  @get:PathSensitive(PathSensitivity.RELATIVE)
  abstract val sourceDirectories: ConfigurableFileCollection

  override fun asArguments(): List<String> {
    val allEntries = entries.get()
    // Counts each libraryName and keeps only names seen more than once; for example, names [a, b,
    // a] give duplicates {a}.
    val duplicates = allEntries
      .groupingBy { it.libraryName }
      .eachCount()
      .filterValues { it > 1 }
      .keys
    // The check runs before any arguments are built, so a name collision fails the build instead
    // of emitting two property groups that share a name.
    if (duplicates.isNotEmpty()) {
      throw GradleException(
        "duplicate Jenkins shared library name(s): ${duplicates.joinToString(", ")}. " +
          "Each library registered in Jenkins must have a unique name; set a distinct `libraryName` on the " +
          "colliding entry in the sharedLibrary { dependencies { } } block.",
      )
    }
    val result = mutableListOf<String>()
    // The index follows list order, so entries [x, y] produce groups test.library.0.* and
    // test.library.1.*, each with three properties.
    allEntries.forEachIndexed { idx, entry ->
      result += "-Dtest.library.$idx.name=${entry.libraryName}"
      result += "-Dtest.library.$idx.location=${entry.locationPath}"
      result += "-Dtest.library.$idx.implicit=${entry.implicit}"
    }
    return result
  }
}
