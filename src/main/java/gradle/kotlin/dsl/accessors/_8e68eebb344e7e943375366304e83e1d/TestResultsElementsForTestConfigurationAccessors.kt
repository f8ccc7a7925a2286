/*
 * Extension functions that send dependency, constraint and artifact declarations to the
 * configuration named "testResultsElementsForTest", so a build script can call it by name as a
 * function. Each overload passes its receiver handler and that fixed string to a Gradle add call
 * or a Kotlin DSL runtime helper, and none keeps any state of its own. The receiver type decides
 * which container gets the entry: DependencyHandler takes dependencies,
 * DependencyConstraintHandler takes version constraints and ArtifactHandler takes outgoing
 * artifacts. The string literal is repeated in every body, so renaming the configuration means
 * changing all ten calls.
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
 * Takes any notation Gradle accepts. The return type is nullable because DependencyHandler.add
 * returns Dependency?, so callers must check before using it. If a member with this exact
 * signature existed, Kotlin would call it instead of this extension; the Suppress only hides that
 * warning.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun DependencyHandler.`testResultsElementsForTest`(dependencyNotation: Any): Dependency? =
    add("testResultsElementsForTest", dependencyNotation)

/**
 * The result of addDependencyTo is cast with as, so a notation that yields some other Dependency
 * type throws ClassCastException here.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun DependencyHandler.`testResultsElementsForTest`(dependencyNotation: String, dependencyConfiguration: Action<ExternalModuleDependency>): ExternalModuleDependency =
    addDependencyTo(this, "testResultsElementsForTest", dependencyNotation, dependencyConfiguration) as ExternalModuleDependency

/**
 * The provider is handed over without being read, which is why this overload returns Unit and
 * gives the caller no Dependency.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun DependencyHandler.`testResultsElementsForTest`(dependencyNotation: Provider<*>, dependencyConfiguration: Action<ExternalModuleDependency>): Unit =
    addConfiguredDependencyTo(this, "testResultsElementsForTest", dependencyNotation, dependencyConfiguration)

/**
 * Takes the same path as the Provider overload, for values that can be turned into a provider,
 * such as version catalog entries.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun DependencyHandler.`testResultsElementsForTest`(dependencyNotation: ProviderConvertible<*>, dependencyConfiguration: Action<ExternalModuleDependency>): Unit =
    addConfiguredDependencyTo(this, "testResultsElementsForTest", dependencyNotation, dependencyConfiguration)

/**
 * Every part after name defaults to null, and so does the action. For example, passing only group
 * and name gives a coordinate with no version.
 */
@Deprecated(message = "Use single-string notation instead")
@Suppress("deprecation", "unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun DependencyHandler.`testResultsElementsForTest`(group: String, name: String, version: String? = null, configuration: String? = null, classifier: String? = null, ext: String? = null, dependencyConfiguration: Action<ExternalModuleDependency>? = null): ExternalModuleDependency =
    addExternalModuleDependencyTo(this, "testResultsElementsForTest", group, name, version, configuration, classifier, ext, dependencyConfiguration)

/**
 * Being inline and generic lets the block see the concrete subtype T, and the result comes back
 * typed as T without a cast.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public inline fun <T : ModuleDependency> DependencyHandler.`testResultsElementsForTest`(dependency: T, dependencyConfiguration: T.() -> Unit): T =
    add("testResultsElementsForTest", dependency, dependencyConfiguration)

/**
 * Records a version constraint, not a dependency, against this configuration.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun DependencyConstraintHandler.`testResultsElementsForTest`(constraintNotation: Any): DependencyConstraint =
    add("testResultsElementsForTest", constraintNotation)

/**
 * The block runs with the new DependencyConstraint as its receiver before the constraint is
 * returned.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun DependencyConstraintHandler.`testResultsElementsForTest`(constraintNotation: Any, block: DependencyConstraint.() -> Unit): DependencyConstraint =
    add("testResultsElementsForTest", constraintNotation, block)

/**
 * Registers an outgoing artifact for this configuration, for example a file.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun ArtifactHandler.`testResultsElementsForTest`(artifactNotation: Any): PublishArtifact =
    add("testResultsElementsForTest", artifactNotation)

/**
 * The artifact can be configured as a ConfigurablePublishArtifact inside configureAction.
 */
@Suppress("unchecked_cast", "USELESS_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
public fun ArtifactHandler.`testResultsElementsForTest`(artifactNotation: Any, configureAction: ConfigurablePublishArtifact.() -> Unit): PublishArtifact =
    add("testResultsElementsForTest", artifactNotation, configureAction)
