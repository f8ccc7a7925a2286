/*
 * Requests hpi both in the artifact type and in the Jenkins artifact attribute that
 * JenkinsPluginRule sets on its added archive variant.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Action
import org.gradle.api.artifacts.type.ArtifactTypeDefinition
import org.gradle.api.attributes.AttributeContainer

object SharedLibraryGradleClosure8x1 : Action<AttributeContainer> {

    override fun execute(attributes: AttributeContainer) {
        attributes.attribute(ArtifactTypeDefinition.ARTIFACT_TYPE_ATTRIBUTE, "hpi")
        attributes.attribute(JenkinsPluginRule.JENKINS_ARTIFACT_ATTRIBUTE, "hpi")
    }
}
