/*
 * Makes a configuration that this project can resolve but that is never offered to other projects
 * as a consumable variant.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Action
import org.gradle.api.artifacts.Configuration

object SharedLibraryGradleIvyClosure : Action<Configuration> {

    override fun execute(configuration: Configuration) {
        configuration.isCanBeResolved = true
        configuration.isCanBeConsumed = false
        configuration.description = "Ivy, on the Groovy classpath of every Groovy compile task for @Grab"
    }
}
