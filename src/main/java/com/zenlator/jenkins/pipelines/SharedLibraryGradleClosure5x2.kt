/*
 * Returns the sync task's destination directory as a provider, so anything reading it depends on
 * the sync task.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Transformer
import org.gradle.api.file.Directory
import org.gradle.api.provider.Provider

object SharedLibraryGradleClosure5x2 : Transformer<Provider<Directory>, SyncSharedLibrarySource> {

    override fun transform(task: SyncSharedLibrarySource): Provider<Directory> = task.destinationDir
}
