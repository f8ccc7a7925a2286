/*
 * Adds the same jpi-for-hpi compatibility rule to another attribute's matching strategy.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Action
import org.gradle.api.attributes.AttributeMatchingStrategy

object SharedLibraryGradleClosure3x3 : Action<AttributeMatchingStrategy<String>> {

    override fun execute(strategy: AttributeMatchingStrategy<String>) {
        strategy.compatibilityRules.add(JpiCompatibilityRule::class.java)
    }
}
