/*
 * Returns the generate task's Java output directory as a provider. A provider mapped through it
 * carries the dependency on that task.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Transformer
import org.gradle.api.file.Directory
import org.gradle.api.provider.Provider

object SharedLibraryGradleClosure16 : Transformer<Provider<Directory>, GenerateLocalLibraryFiles> {

    override fun transform(task: GenerateLocalLibraryFiles): Provider<Directory> = task.javaOutputDir
}
