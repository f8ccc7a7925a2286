/*
 * Turns the BOM version into a platform dependency on the Jenkins BOM. The BOM's line comes from
 * the first two parts of the Jenkins version. The result is a provider, so later changes to that
 * version are followed.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Project
import org.gradle.api.Transformer
import org.gradle.api.artifacts.Dependency
import org.gradle.api.provider.Provider

class SharedLibraryGradleClosure4x1(
    private val owner: Shared_library_gradle,
    private val project: Project,
) : Transformer<Provider<Dependency>, String> {

    override fun transform(bomVersion: String): Provider<Dependency> =
        owner.sharedLibrary.jenkins.version.map { version ->
            // The BOM line is the Jenkins LTS line, e.g. 2.479.3 -> bom-2.479.x
            val line = version.split(".").take(2).joinToString(".")
            // A version with only one part keeps it unchanged. For example, 2 gives bom-2.x.
            project.dependencies.platform("io.jenkins.tools.bom:bom-$line.x:$bomVersion")
        }
}
