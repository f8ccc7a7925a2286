// Stands in for Gradle's Kotlin DSL (gradle-kotlin-dsl), which no registry here serves:
// the base class of a precompiled project script plugin.
package org.gradle.kotlin.dsl.precompile.v1

import org.gradle.api.Project
import org.gradle.plugin.use.PluginDependenciesSpec
import org.gradle.plugin.use.PluginDependencySpec

/** The script body runs as the target [Project]; `plugins { id(…) }` applies each plugin to it at once. */
open class PrecompiledProjectScript(target: Project) : Project by target {
    fun plugins(block: PluginDependenciesSpec.() -> Unit) {
        PluginDependenciesSpec { id ->
            pluginManager.apply(id)
            object : PluginDependencySpec {
                override fun version(version: String?) = this
                // Ignored; Gradle skips the plugin on apply false.
                override fun apply(apply: Boolean) = this
            }
        }.block()
    }
}
