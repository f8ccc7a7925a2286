/*
 * Returns the generate task's resources output directory. Like the Java directory, a provider
 * mapped through it keeps the dependency on the task.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Transformer
import org.gradle.api.file.Directory
import org.gradle.api.provider.Provider

object SharedLibraryGradleClosure17 : Transformer<Provider<Directory>, GenerateLocalLibraryFiles> {

    override fun transform(task: GenerateLocalLibraryFiles): Provider<Directory> = task.resourcesOutputDir
}
