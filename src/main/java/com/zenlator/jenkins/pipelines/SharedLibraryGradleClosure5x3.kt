/*
 * Marks a published artifact as a directory built by the sync task, so resolving the artifact runs
 * that task first.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Action
import org.gradle.api.artifacts.ConfigurablePublishArtifact
import org.gradle.api.artifacts.type.ArtifactTypeDefinition

class SharedLibraryGradleClosure5x3(
    private val owner: Shared_library_gradle,
) : Action<ConfigurablePublishArtifact> {

    override fun execute(artifact: ConfigurablePublishArtifact) {
        artifact.type = ArtifactTypeDefinition.DIRECTORY_TYPE
        artifact.builtBy(owner.syncSharedLibrarySource)
    }
}
