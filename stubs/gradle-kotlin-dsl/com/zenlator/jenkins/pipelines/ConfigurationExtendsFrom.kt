// Stands in for newer Gradle's `Configuration.extendsFrom(NamedDomainObjectProvider)`, which Gradle 8.11.1 lacks.
package com.zenlator.jenkins.pipelines

import org.gradle.api.NamedDomainObjectProvider
import org.gradle.api.artifacts.Configuration

internal fun Configuration.extendsFrom(vararg superConfigs: NamedDomainObjectProvider<Configuration>): Configuration =
  extendsFrom(*superConfigs.map { it.get() }.toTypedArray())
