/*
 * Sets the category and usage attributes that mark a shared library's source variant, using names
 * from SharedLibraryAttributes.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.Action
import org.gradle.api.Project
import org.gradle.api.attributes.AttributeContainer
import org.gradle.api.attributes.Category
import org.gradle.api.attributes.Usage

class SharedLibraryGradleClosure5x1(
    private val project: Project,
) : Action<AttributeContainer> {

    override fun execute(attributes: AttributeContainer) {
        // A producer and a consumer must set both attributes to the same names for the variant to
        // be chosen.
        attributes.attribute(
            Category.CATEGORY_ATTRIBUTE,
            project.objects.named(Category::class.java, SharedLibraryAttributes.SHARED_LIBRARY_SOURCE_CATEGORY),
        )
        attributes.attribute(
            Usage.USAGE_ATTRIBUTE,
            project.objects.named(Usage::class.java, SharedLibraryAttributes.SHARED_LIBRARY_SOURCE_USAGE),
        )
    }
}
