/*
 * Makes a configuration that this project can resolve but other projects cannot consume, described
 * as holding the war for harness suites.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Action
import org.gradle.api.artifacts.Configuration

object SharedLibraryGradleClosure9 : Action<Configuration> {

    override fun execute(configuration: Configuration) {
        configuration.isCanBeResolved = true
        configuration.isCanBeConsumed = false
        configuration.description = "The Jenkins war the harness test suites run"
    }
}
