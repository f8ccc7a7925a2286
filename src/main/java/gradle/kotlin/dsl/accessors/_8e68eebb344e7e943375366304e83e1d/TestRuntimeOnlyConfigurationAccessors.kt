/*
 * Extension functions let Gradle build scripts add dependencies, dependency constraints and
 * publish artifacts to the "testRuntimeOnly" configuration by calling it like a method. Each
 * overload fixes that configuration name and forwards its arguments to the matching handler's add
 * or to a runtime helper. The functions share no state and need no particular call order.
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

/**
 * The result of add is passed back as is, which may be null, so the return type is Dependency?.
 */
public fun DependencyHandler.`testRuntimeOnly`(dependencyNotation: Any): Dependency? =
    add("testRuntimeOnly", dependencyNotation)

/**
 * If addDependencyTo returns a dependency that is not an ExternalModuleDependency, the cast throws
 * ClassCastException.
 */
public fun DependencyHandler.`testRuntimeOnly`(
    dependencyNotation: String,
    dependencyConfiguration: Action<ExternalModuleDependency>
): ExternalModuleDependency =
    addDependencyTo(this, "testRuntimeOnly", dependencyNotation, dependencyConfiguration) as ExternalModuleDependency

/**
 * The helper is given the Provider itself, and the caller gets Unit rather than a dependency
 * object.
 */
public fun DependencyHandler.`testRuntimeOnly`(
    dependencyNotation: Provider<*>,
    dependencyConfiguration: Action<ExternalModuleDependency>
): Unit =
    addConfiguredDependencyTo<Provider<*>, ExternalModuleDependency>(this, "testRuntimeOnly", dependencyNotation, dependencyConfiguration)

public fun DependencyHandler.`testRuntimeOnly`(
    dependencyNotation: ProviderConvertible<*>,
    dependencyConfiguration: Action<ExternalModuleDependency>
): Unit =
    addConfiguredDependencyTo<ProviderConvertible<*>, ExternalModuleDependency>(this, "testRuntimeOnly", dependencyNotation, dependencyConfiguration)

/**
 * Null optional coordinates are passed unchanged to addExternalModuleDependencyTo, which builds
 * the dependency from the group and name.
 */
@Suppress("deprecation")
@Deprecated("Use single-string notation instead")
public fun DependencyHandler.`testRuntimeOnly`(
    group: String,
    name: String,
    version: String? = null,
    configuration: String? = null,
    classifier: String? = null,
    ext: String? = null,
    dependencyConfiguration: Action<ExternalModuleDependency>? = null
): ExternalModuleDependency = addExternalModuleDependencyTo(
    this, "testRuntimeOnly", group, name, version, configuration, classifier, ext, dependencyConfiguration
)

public fun <T : ModuleDependency> DependencyHandler.`testRuntimeOnly`(
    dependency: T,
    dependencyConfiguration: T.() -> Unit
): T {
    // The block runs before add, so the dependency is already configured when it is registered.
    dependencyConfiguration(dependency)
    add("testRuntimeOnly", dependency)
    // The caller gets back the same instance it passed in, not a copy.
    return dependency
}

public fun DependencyConstraintHandler.`testRuntimeOnly`(constraintNotation: Any): DependencyConstraint =
    add("testRuntimeOnly", constraintNotation)

/**
 * The configuring block is passed to add together with the notation.
 */
public fun DependencyConstraintHandler.`testRuntimeOnly`(
    constraintNotation: Any,
    block: DependencyConstraint.() -> Unit
): DependencyConstraint = add("testRuntimeOnly", constraintNotation, block)

public fun ArtifactHandler.`testRuntimeOnly`(artifactNotation: Any): PublishArtifact =
    add("testRuntimeOnly", artifactNotation)

/**
 * The configureAction is passed to add together with the artifact notation.
 */
public fun ArtifactHandler.`testRuntimeOnly`(artifactNotation: Any, configureAction: ConfigurablePublishArtifact.() -> Unit): PublishArtifact =
    add("testRuntimeOnly", artifactNotation, configureAction)
