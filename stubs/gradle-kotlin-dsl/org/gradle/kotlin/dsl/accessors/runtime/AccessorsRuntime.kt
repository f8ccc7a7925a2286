// Stands in for Gradle's Kotlin DSL (gradle-kotlin-dsl), which no registry here serves:
// the runtime helpers that generated dependency accessors call.
package org.gradle.kotlin.dsl.accessors.runtime

import org.gradle.api.Action
import org.gradle.api.artifacts.Dependency
import org.gradle.api.artifacts.ExternalModuleDependency
import org.gradle.api.artifacts.dsl.DependencyHandler
import org.gradle.api.provider.Provider
import org.gradle.api.provider.ProviderConvertible

@Suppress("UNCHECKED_CAST")
fun <T : Dependency> addDependencyTo(
    dependencies: DependencyHandler,
    configuration: String,
    dependencyNotation: Any,
    configurationAction: Action<T>
): T = (dependencies.create(dependencyNotation) as T).also {
    configurationAction.execute(it)
    dependencies.add(configuration, it)
}

@Suppress("UNCHECKED_CAST")
fun <T : Any, D : Dependency> addConfiguredDependencyTo(
    dependencies: DependencyHandler,
    configuration: String,
    dependencyNotation: T,
    configurationAction: Action<D>
) {
    // Any notation is accepted and a ProviderConvertible is unwrapped at run time, where Gradle
    // offers typed overloads; a notation of another type fails the cast below rather than at
    // compile time.
    val provider = if (dependencyNotation is ProviderConvertible<*>) dependencyNotation.asProvider() else dependencyNotation
    dependencies.addProvider(configuration, provider as Provider<Any>, configurationAction as Action<ExternalModuleDependency>)
}

fun addExternalModuleDependencyTo(
    dependencyHandler: DependencyHandler,
    targetConfiguration: String,
    group: String,
    name: String,
    version: String?,
    configuration: String?,
    classifier: String?,
    ext: String?,
    action: Action<ExternalModuleDependency>?
): ExternalModuleDependency {
    val notation = mapOf(
        "group" to group, "name" to name, "version" to version,
        "configuration" to configuration, "classifier" to classifier, "ext" to ext
    ).filterValues { it != null }
    return (dependencyHandler.create(notation) as ExternalModuleDependency).also {
        action?.execute(it)
        dependencyHandler.add(targetConfiguration, it)
    }
}
