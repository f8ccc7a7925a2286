/*
 * Makes a configuration that is neither resolved nor consumed. It can only hold declared
 * dependencies, such as a BOM platform, for other configurations to extend.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Action
import org.gradle.api.artifacts.Configuration

object SharedLibraryGradleJenkinsBomClosure : Action<Configuration> {

    override fun execute(configuration: Configuration) {
        configuration.isCanBeResolved = false
        configuration.isCanBeConsumed = false
        configuration.description = "Jenkins Bill of Materials (BOM) giving the versions of Jenkins components"
    }
}
