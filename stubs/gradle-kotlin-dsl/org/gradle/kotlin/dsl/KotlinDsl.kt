// Stands in for Gradle's Kotlin DSL (gradle-kotlin-dsl), which no registry here serves:
// only the members this plugin's sources call.
package org.gradle.kotlin.dsl

import org.gradle.api.Action
import org.gradle.api.DomainObjectCollection
import org.gradle.api.NamedDomainObjectCollection
import org.gradle.api.NamedDomainObjectContainer
import org.gradle.api.NamedDomainObjectProvider
import org.gradle.api.PolymorphicDomainObjectContainer
import org.gradle.api.Project
import org.gradle.api.Task
import org.gradle.api.artifacts.Configuration
import org.gradle.api.artifacts.Dependency
import org.gradle.api.artifacts.ModuleDependency
import org.gradle.api.artifacts.dsl.DependencyHandler
import org.gradle.api.model.ObjectFactory
import org.gradle.api.plugins.ExtensionContainer
import org.gradle.api.provider.ListProperty
import org.gradle.api.provider.Property
import org.gradle.api.provider.Provider
import org.gradle.api.tasks.TaskContainer
import org.gradle.api.tasks.TaskProvider
import org.gradle.plugin.use.PluginDependenciesSpec
import org.gradle.plugin.use.PluginDependencySpec

fun <T> Property<T>.assign(value: T?) = set(value)

fun <T> Property<T>.assign(value: Provider<out T?>) = set(value)

fun <T> ListProperty<T>.assign(value: Provider<out Iterable<T?>>) = set(value)

inline fun <reified T : Any> ExtensionContainer.create(name: String, vararg constructionArguments: Any): T =
    create(name, T::class.java, *constructionArguments)

inline fun <reified T : Any> ObjectFactory.newInstance(vararg parameters: Any): T =
    newInstance(T::class.java, *parameters)

operator fun <T : Any> NamedDomainObjectCollection<T>.get(name: String): T = getByName(name)

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> NamedDomainObjectCollection<out Any>.named(name: String): NamedDomainObjectProvider<T> =
    (this as NamedDomainObjectCollection<Any>).named(name, T::class.java)

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> NamedDomainObjectCollection<out Any>.named(
    name: String,
    noinline configuration: T.() -> Unit
): NamedDomainObjectProvider<T> =
    (this as NamedDomainObjectCollection<Any>).named(name, T::class.java, configuration)

inline fun <reified T : Task> TaskContainer.named(name: String): TaskProvider<T> = named(name, T::class.java)

inline fun <reified T : Task> TaskContainer.named(name: String, noinline configuration: T.() -> Unit): TaskProvider<T> =
    named(name, T::class.java, configuration)

inline fun <reified T : Task> TaskContainer.register(name: String, noinline configuration: T.() -> Unit): TaskProvider<T> =
    register(name, T::class.java, configuration)

inline fun <reified T : Any> PolymorphicDomainObjectContainer<in T>.register(
    name: String,
    noinline configuration: T.() -> Unit
): NamedDomainObjectProvider<T> =
    register(name, T::class.java, configuration)

inline fun <reified S : Any> DomainObjectCollection<in S>.withType(): DomainObjectCollection<S> = withType(S::class.java)

operator fun <T : Any> NamedDomainObjectProvider<T>.invoke(configuration: T.() -> Unit) = configure(configuration)

/**
 * The block's receiver is the container itself, not Gradle's TaskContainerScope, so scope forms
 * such as "name" { } are absent here.
 */
operator fun TaskContainer.invoke(configuration: TaskContainer.() -> Unit): TaskContainer = apply(configuration)

/**
 * The action gets the container itself, whereas Gradle passes a NamedDomainObjectContainerScope,
 * so scope-only forms are absent.
 */
operator fun <C : NamedDomainObjectContainer<*>> C.invoke(configuration: Action<in C>): C =
    apply { configuration.execute(this) }

fun Project.dependencies(configuration: DependencyHandlerScope.() -> Unit) =
    DependencyHandlerScope(dependencies).configuration()

/** The receiver of `dependencies { }`: the project's [DependencyHandler], and configurations called as functions. */
class DependencyHandlerScope(val dependencies: DependencyHandler) : DependencyHandler by dependencies {
    // Only configuration providers can be called here. Gradle's DependencyHandlerScope also lets a
    // configuration name be called as "implementation"(...), which this stub lacks.
    operator fun NamedDomainObjectProvider<Configuration>.invoke(dependencyNotation: Any): Dependency? =
        dependencies.add(name, dependencyNotation)
}

inline fun <T : ModuleDependency> DependencyHandler.add(
    configuration: String,
    dependency: T,
    dependencyConfiguration: T.() -> Unit
): T {
    dependency.dependencyConfiguration()
    add(configuration, dependency)
    return dependency
}

val PluginDependenciesSpec.groovy: PluginDependencySpec get() = id("groovy")

val PluginDependenciesSpec.`jvm-test-suite`: PluginDependencySpec get() = id("jvm-test-suite")

val PluginDependenciesSpec.codenarc: PluginDependencySpec get() = id("codenarc")
