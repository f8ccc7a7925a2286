package com.zenlator.jenkins.pipelines

import org.gradle.api.artifacts.CacheableRule
import org.gradle.api.artifacts.ComponentMetadataContext
import org.gradle.api.artifacts.ComponentMetadataRule
import org.gradle.api.artifacts.maven.PomModuleDescriptor
import org.gradle.api.attributes.Attribute
import org.gradle.api.attributes.AttributeCompatibilityRule
import org.gradle.api.attributes.CompatibilityCheckDetails

/**
 * For a Jenkins plugin module (POM packaging `hpi` or `jpi`): its usual variants carry the plugin's `.jar`,
 * and an added variant, with [JENKINS_ARTIFACT_ATTRIBUTE] set to the packaging, carries the `.hpi`/`.jpi` archive.
 */
@CacheableRule
abstract class JenkinsPluginRule : ComponentMetadataRule {

  override fun execute(context: ComponentMetadataContext) {
    // Null for a module without a POM descriptor, which is then left as it is.
    val packaging = context.getDescriptor(PomModuleDescriptor::class.java)?.packaging
    if (packaging != "hpi" && packaging != "jpi") return
    val id = context.details.id
    // E.g. for foo 1.2: every variant gets foo-1.2.jar, and the added variant gets foo-1.2.hpi.
    context.details.allVariants {
      withFiles { addFile("${id.name}-${id.version}.jar") }
    }
    // E.g. packaging hpi gives the variant name jenkinsPluginHpi.
    context.details.addVariant("jenkinsPlugin${packaging.replaceFirstChar(Char::uppercase)}") {
      attributes { attribute(JENKINS_ARTIFACT_ATTRIBUTE, packaging) }
      withFiles { addFile("${id.name}-${id.version}.$packaging") }
    }
  }

  companion object {
    @JvmField
    val JENKINS_ARTIFACT_ATTRIBUTE: Attribute<String> =
      Attribute.of("com.zenlator.jenkins.pipelines.artifact", String::class.java)
  }
}

/**
 * Lets a produced `jpi` satisfy a request for `hpi`: Jenkins plugins are packaged as either.
 */
abstract class JpiCompatibilityRule : AttributeCompatibilityRule<String> {

  /**
   * Equal values always match; only an hpi consumer accepts jpi, not the reverse.
   */
  override fun execute(details: CompatibilityCheckDetails<String>) {
    if (details.consumerValue == details.producerValue ||
      details.consumerValue == "hpi" && details.producerValue == "jpi"
    ) {
      details.compatible()
    }
  }
}
