/*
 * Leaves the variant it is given out of the software component's published metadata and artifacts.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Action
import org.gradle.api.component.ConfigurationVariantDetails

object SharedLibraryGradleClosure6 : Action<ConfigurationVariantDetails> {

    override fun execute(details: ConfigurationVariantDetails) {
        // A directory cannot be published
        details.skip()
    }
}
