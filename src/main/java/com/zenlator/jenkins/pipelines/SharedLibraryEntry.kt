package com.zenlator.jenkins.pipelines

import java.io.Serializable

/**
 * A single resolved entry that becomes the `-Dtest.library.<idx>.*` system properties on the test JVM.
 */
internal data class SharedLibraryEntry(
  val libraryName: String,
  val locationPath: String,
  val implicit: Boolean,
) : Serializable {
  companion object {
    /**
     * Pinned so Java serialization does not derive an ID from the class shape.
     */
    private const val serialVersionUID: Long = 1L
  }
}
