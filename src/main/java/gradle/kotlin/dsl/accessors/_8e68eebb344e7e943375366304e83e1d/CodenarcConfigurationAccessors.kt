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
 * The `codenarc` configuration.
 */
fun DependencyHandler.`codenarc`(dependencyNotation: Any): Dependency? =
    add("codenarc", dependencyNotation)

/**
 * The `codenarc` configuration.
 */
fun DependencyHandler.`codenarc`(
    dependencyNotation: String,
    dependencyConfiguration: Action<ExternalModuleDependency>
): ExternalModuleDependency =
    addDependencyTo(this, "codenarc", dependencyNotation, dependencyConfiguration) as ExternalModuleDependency

/**
 * The `codenarc` configuration.
 */
fun DependencyHandler.`codenarc`(dependencyNotation: Provider<*>, dependencyConfiguration: Action<ExternalModuleDependency>) =
    addConfiguredDependencyTo(this, "codenarc", dependencyNotation, dependencyConfiguration)

/**
 * The `codenarc` configuration.
 */
fun DependencyHandler.`codenarc`(dependencyNotation: ProviderConvertible<*>, dependencyConfiguration: Action<ExternalModuleDependency>) =
    addConfiguredDependencyTo(this, "codenarc", dependencyNotation, dependencyConfiguration)

/**
 * The `codenarc` configuration.
 */
@Deprecated(message = "Use single-string notation instead")
fun DependencyHandler.`codenarc`(
    group: String,
    name: String,
    version: String? = null,
    configuration: String? = null,
    classifier: String? = null,
    ext: String? = null,
    dependencyConfiguration: Action<ExternalModuleDependency>? = null
): ExternalModuleDependency =
    addExternalModuleDependencyTo(this, "codenarc", group, name, version, configuration, classifier, ext, dependencyConfiguration)

/**
 * The `codenarc` configuration.
 */
fun <T: ModuleDependency> DependencyHandler.`codenarc`(dependency: T, dependencyConfiguration: T.() -> Unit): T =
    add("codenarc", dependency, dependencyConfiguration)

/**
 * The `codenarc` configuration.
 */
fun DependencyConstraintHandler.`codenarc`(constraintNotation: Any): DependencyConstraint =
    add("codenarc", constraintNotation)

/**
 * The `codenarc` configuration.
 */
fun DependencyConstraintHandler.`codenarc`(constraintNotation: Any, block: DependencyConstraint.() -> Unit): DependencyConstraint =
    add("codenarc", constraintNotation, block)

/**
 * The `codenarc` configuration.
 */
fun ArtifactHandler.`codenarc`(artifactNotation: Any): PublishArtifact =
    add("codenarc", artifactNotation)

/**
 * The `codenarc` configuration.
 */
fun ArtifactHandler.`codenarc`(artifactNotation: Any, configureAction: ConfigurablePublishArtifact.() -> Unit): PublishArtifact =
    add("codenarc", artifactNotation, configureAction)
