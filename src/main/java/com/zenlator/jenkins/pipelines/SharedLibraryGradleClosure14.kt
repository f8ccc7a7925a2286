/*
 * Makes a configuration that this project can resolve but other projects cannot consume, meant to
 * hold the Groovy 2.4 runtime for harness Jenkins.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Action
import org.gradle.api.artifacts.Configuration

object SharedLibraryGradleClosure14 : Action<Configuration> {

    override fun execute(configuration: Configuration) {
        configuration.isCanBeResolved = true
        configuration.isCanBeConsumed = false
        configuration.description = "Groovy 2.4 runtime that the embedded Jenkins of the harness test suites needs"
    }
}
