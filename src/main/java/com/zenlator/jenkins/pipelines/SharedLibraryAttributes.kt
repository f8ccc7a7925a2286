package com.zenlator.jenkins.pipelines

internal object SharedLibraryAttributes {
  /** Gradle configuration attribute values for jenkins shared library source artifact resolution. */
  const val SHARED_LIBRARY_SOURCE_CATEGORY: String = "jenkins-shared-library"
  /**
   * Consumer and producer must carry matching values for this variant to resolve.
   */
  const val SHARED_LIBRARY_SOURCE_USAGE: String = "jenkins-shared-library-source"
}
