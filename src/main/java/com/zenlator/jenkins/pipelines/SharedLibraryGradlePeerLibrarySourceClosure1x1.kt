/*
 * Applies the same category and usage attributes as SharedLibraryGradleClosure5x1, passing the
 * owner as that action's project.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Action
import org.gradle.api.attributes.AttributeContainer

class SharedLibraryGradlePeerLibrarySourceClosure1x1(
    private val owner: Shared_library_gradle,
) : Action<AttributeContainer> {

    override fun execute(attributes: AttributeContainer) {
        SharedLibraryGradleClosure5x1(owner).execute(attributes)
    }
}
