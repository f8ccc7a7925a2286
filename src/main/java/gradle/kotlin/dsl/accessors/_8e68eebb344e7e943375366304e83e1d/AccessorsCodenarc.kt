package gradle.kotlin.dsl.accessors._8e68eebb344e7e943375366304e83e1d

import org.gradle.api.Project
import org.gradle.api.plugins.ExtensionAware
import org.gradle.api.plugins.quality.CodeNarcExtension

/**
 * Retrieves the [codenarc][org.gradle.api.plugins.quality.CodeNarcExtension] extension.
 */
val Project.`codenarc`: CodeNarcExtension get() = (this as ExtensionAware).extensions.getByName("codenarc") as CodeNarcExtension
