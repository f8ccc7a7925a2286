package gradle.kotlin.dsl.accessors.buildscript

import org.gradle.api.NamedDomainObjectContainer
import org.gradle.api.NamedDomainObjectProvider
import org.gradle.api.artifacts.Configuration
import org.gradle.kotlin.dsl.named

/**
 * Gets the [Configuration][org.gradle.api.artifacts.Configuration] named `compileClasspath`.
 */
val NamedDomainObjectContainer<Configuration>.`compileClasspath`: NamedDomainObjectProvider<Configuration> get() = named<Configuration>("compileClasspath")
