/*
 * Maps a Jenkins version to jenkins-core coordinates. For example, 2.479.3 becomes
 * org.jenkins-ci.main:jenkins-core:2.479.3.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Transformer

object SharedLibraryGradleClosure7x1 : Transformer<String, String> {

    override fun transform(version: String): String = "org.jenkins-ci.main:jenkins-core:$version"
}
