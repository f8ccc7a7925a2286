/*
 * Applies JenkinsPluginRule to every component's metadata, so hpi and jpi modules gain their jar
 * and archive variants.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Action
import org.gradle.api.artifacts.dsl.ComponentMetadataHandler

object SharedLibraryGradleClosure3x1 : Action<ComponentMetadataHandler> {

    override fun execute(components: ComponentMetadataHandler) {
        components.all(JenkinsPluginRule::class.java)
    }
}
