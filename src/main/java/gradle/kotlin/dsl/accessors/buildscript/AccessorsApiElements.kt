package gradle.kotlin.dsl.accessors.buildscript

import org.gradle.api.NamedDomainObjectContainer
import org.gradle.api.NamedDomainObjectProvider
import org.gradle.api.artifacts.Configuration
import org.gradle.kotlin.dsl.named

/**
 * Gets the [Configuration][org.gradle.api.artifacts.Configuration] named `apiElements`.
 */
val NamedDomainObjectContainer<Configuration>.`apiElements`: NamedDomainObjectProvider<Configuration> get() = named<Configuration>("apiElements")
