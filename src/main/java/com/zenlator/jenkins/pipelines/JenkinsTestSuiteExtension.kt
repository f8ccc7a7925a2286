package com.zenlator.jenkins.pipelines

import org.gradle.api.plugins.ExtensionAware
import org.gradle.api.plugins.jvm.JvmTestSuite
import org.gradle.api.provider.Property

/**
 * The `jenkins` extension of every JVM test suite: whether the suite runs in the Jenkins test harness.
 */
abstract class JenkinsTestSuiteExtension {

  abstract val useTestHarness: Property<Boolean>

  init {
    // Suites that never set it stay plain JVM suites; an explicit value overrides this.
    useTestHarness.convention(false)
  }
}

/**
 * getByType throws for a suite the extension was not created on.
 */
val JvmTestSuite.jenkins: JenkinsTestSuiteExtension
  get() = (this as ExtensionAware).extensions.getByType(JenkinsTestSuiteExtension::class.java)
