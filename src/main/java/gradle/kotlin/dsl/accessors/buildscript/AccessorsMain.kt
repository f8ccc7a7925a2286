package gradle.kotlin.dsl.accessors.buildscript

import org.gradle.api.NamedDomainObjectProvider
import org.gradle.api.tasks.SourceSet
import org.gradle.api.tasks.SourceSetContainer
import org.gradle.kotlin.dsl.named

/**
 * Gets the [SourceSet][org.gradle.api.tasks.SourceSet] named [main][org.gradle.api.tasks.SourceSet.MAIN_SOURCE_SET_NAME].
 */
val SourceSetContainer.`main`: NamedDomainObjectProvider<SourceSet> get() = named<SourceSet>("main")
