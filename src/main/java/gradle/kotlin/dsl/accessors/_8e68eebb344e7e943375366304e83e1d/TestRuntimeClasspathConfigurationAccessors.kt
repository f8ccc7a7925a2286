/*
 * Typed accessors for the "testRuntimeClasspath" configuration, covering dependencies, dependency
 * constraints and artifacts. Every function only binds that name and then forwards the call to the
 * Gradle handler it extends or to a runtime helper. Overloads differ by notation type (plain
 * value, String, Provider, ProviderConvertible, separate coordinates, or an existing
 * ModuleDependency), and that type decides what comes back: a Dependency, the typed dependency, or
 * Unit.
 */
package gradle.kotlin.dsl.accessors._8e68eebb344e7e943375366304e83e1d

import org.gradle.api.Action
import org.gradle.api.artifacts.ConfigurablePublishArtifact
import org.gradle.api.artifacts.Dependency
import org.gradle.api.artifacts.DependencyConstraint
import org.gradle.api.artifacts.ExternalModuleDependency
import org.gradle.api.artifacts.ModuleDependency
import org.gradle.api.artifacts.PublishArtifact
import org.gradle.api.artifacts.dsl.ArtifactHandler
import org.gradle.api.artifacts.dsl.DependencyConstraintHandler
import org.gradle.api.artifacts.dsl.DependencyHandler
import org.gradle.api.provider.Provider
import org.gradle.api.provider.ProviderConvertible
import org.gradle.kotlin.dsl.accessors.runtime.addConfiguredDependencyTo
import org.gradle.kotlin.dsl.accessors.runtime.addDependencyTo
import org.gradle.kotlin.dsl.accessors.runtime.addExternalModuleDependencyTo
import org.gradle.kotlin.dsl.add

/**
 * The result may be null, as DependencyHandler.add declares, so a caller should not dereference it
 * unchecked.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun DependencyHandler.`testRuntimeClasspath`(dependencyNotation: Any): Dependency? =
    add("testRuntimeClasspath", dependencyNotation)

/**
 * The cast assumes that a String coordinate always produces an ExternalModuleDependency; any other
 * result fails at runtime with ClassCastException.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun DependencyHandler.`testRuntimeClasspath`(dependencyNotation: String, dependencyConfiguration: Action<ExternalModuleDependency>): ExternalModuleDependency =
    addDependencyTo(this, "testRuntimeClasspath", dependencyNotation, dependencyConfiguration) as ExternalModuleDependency

/**
 * addConfiguredDependencyTo keeps the provider and the action together and returns nothing, so
 * there is no dependency object to chain on.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun DependencyHandler.`testRuntimeClasspath`(dependencyNotation: Provider<*>, dependencyConfiguration: Action<ExternalModuleDependency>): Unit =
    addConfiguredDependencyTo(this, "testRuntimeClasspath", dependencyNotation, dependencyConfiguration)

/**
 * Mirrors the Provider overload for objects that convert themselves into a Provider.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun DependencyHandler.`testRuntimeClasspath`(dependencyNotation: ProviderConvertible<*>, dependencyConfiguration: Action<ExternalModuleDependency>): Unit =
    addConfiguredDependencyTo(this, "testRuntimeClasspath", dependencyNotation, dependencyConfiguration)

/**
 * Optional coordinate parts default to null. For example, group="g", name="n", version="1" with
 * everything else left out calls the helper with four nulls.
 */
@Deprecated(message = "Use single-string notation instead")
@Suppress("deprecation", "unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun DependencyHandler.`testRuntimeClasspath`(group: String, name: String, version: String? = null, configuration: String? = null, classifier: String? = null, ext: String? = null, dependencyConfiguration: Action<ExternalModuleDependency>? = null): ExternalModuleDependency =
    addExternalModuleDependencyTo(this, "testRuntimeClasspath", group, name, version, configuration, classifier, ext, dependencyConfiguration)

/**
 * T carries the caller's concrete dependency type through the configuration lambda and back out as
 * the return value.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public inline fun <T : ModuleDependency> DependencyHandler.`testRuntimeClasspath`(dependency: T, dependencyConfiguration: T.() -> Unit): T =
    add("testRuntimeClasspath", dependency, dependencyConfiguration)

/**
 * Adds a constraint that affects version selection for this configuration.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun DependencyConstraintHandler.`testRuntimeClasspath`(constraintNotation: Any): DependencyConstraint =
    add("testRuntimeClasspath", constraintNotation)

/**
 * block configures the created constraint, which is then returned to the caller.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun DependencyConstraintHandler.`testRuntimeClasspath`(constraintNotation: Any, block: DependencyConstraint.() -> Unit): DependencyConstraint =
    add("testRuntimeClasspath", constraintNotation, block)

/**
 * Attaches an artifact to this configuration and returns it as a PublishArtifact.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun ArtifactHandler.`testRuntimeClasspath`(artifactNotation: Any): PublishArtifact =
    add("testRuntimeClasspath", artifactNotation)

/**
 * configureAction adjusts the new artifact before it is returned.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun ArtifactHandler.`testRuntimeClasspath`(artifactNotation: Any, configureAction: ConfigurablePublishArtifact.() -> Unit): PublishArtifact =
    add("testRuntimeClasspath", artifactNotation, configureAction)
