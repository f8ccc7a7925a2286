/*
 * Turns a Gradle project into a Jenkins shared library build: it applies the groovy,
 * jvm-test-suite and codenarc plugins, creates the sharedLibrary extension, and registers the
 * configurations, tasks and test suites that build, share, test and lint the library. Property
 * initializers and init blocks run top to bottom when the object is constructed, so each block can
 * use only what is declared above it. Values read from sharedLibrary are passed through providers,
 * register calls or configure actions, so the consumer's build script can set them after this code
 * runs. Source from src, vars and resources is synced into an outgoing variant, peer libraries
 * come in through sharedLibraryDependencies and peerLibrarySource, Jenkins core, plugins and the
 * WAR feed compilation and integration tests, and CodeNarc tasks read rule files extracted into
 * the build directory.
 */
package com.zenlator.jenkins.pipelines

import gradle.kotlin.dsl.accessors._8e68eebb344e7e943375366304e83e1d.check
import gradle.kotlin.dsl.accessors._8e68eebb344e7e943375366304e83e1d.codenarc
import gradle.kotlin.dsl.accessors._8e68eebb344e7e943375366304e83e1d.compileGroovy
import gradle.kotlin.dsl.accessors._8e68eebb344e7e943375366304e83e1d.compileOnly
import gradle.kotlin.dsl.accessors.buildscript.groovy
import gradle.kotlin.dsl.accessors._8e68eebb344e7e943375366304e83e1d.groovydoc
import gradle.kotlin.dsl.accessors._8e68eebb344e7e943375366304e83e1d.java
import gradle.kotlin.dsl.accessors.buildscript.main
import gradle.kotlin.dsl.accessors.buildscript.sourceSets
import gradle.kotlin.dsl.accessors._8e68eebb344e7e943375366304e83e1d.testing

import java.io.File

import kotlin.script.experimental.jvm.runCompiledScript

import org.gradle.api.NamedDomainObjectProvider
import org.gradle.api.Project
import org.gradle.api.Task
import org.gradle.api.artifacts.Configuration
import org.gradle.api.artifacts.type.ArtifactTypeDefinition
import org.gradle.api.component.AdhocComponentWithVariants
import org.gradle.api.file.Directory
import org.gradle.api.file.FileCollection
import org.gradle.api.file.RegularFile
import org.gradle.api.plugins.BasePlugin
import org.gradle.api.plugins.jvm.JvmTestSuite
import org.gradle.api.plugins.quality.CodeNarc
import org.gradle.api.provider.Provider
import org.gradle.api.services.BuildService
import org.gradle.api.services.BuildServiceParameters
import org.gradle.api.tasks.SourceSet
import org.gradle.api.tasks.TaskProvider
import org.gradle.api.tasks.compile.GroovyCompile
import org.gradle.jvm.tasks.Jar
import org.gradle.kotlin.dsl.`jvm-test-suite`
import org.gradle.kotlin.dsl.assign
import org.gradle.kotlin.dsl.codenarc
import org.gradle.kotlin.dsl.create
import org.gradle.kotlin.dsl.dependencies
import org.gradle.kotlin.dsl.get
import org.gradle.kotlin.dsl.groovy
import org.gradle.kotlin.dsl.invoke
import org.gradle.kotlin.dsl.named
import org.gradle.kotlin.dsl.precompile.v1.PrecompiledProjectScript
import org.gradle.kotlin.dsl.register
import org.gradle.kotlin.dsl.withType

/**
 * target goes to PrecompiledProjectScript, while project is the instance that every block below
 * configures.
 */
class Shared_library_gradle(
  target: Project,
  private val project: Project
) : PrecompiledProjectScript(target) {
  init {
    // These plugins must be applied first, because sourceSets, testing, compileGroovy, groovydoc
    // and the codenarc configuration used below exist only after groovy, jvm-test-suite and
    // codenarc are applied.
    plugins {
      groovy
      `jvm-test-suite`
      codenarc
    }

    project.java(SharedLibraryGradleClosure2)

    project.dependencies {
      components(SharedLibraryGradleClosure3x1)
      // Registering both attributes in the schema lets the closures set how requested and offered
      // values are matched during variant-aware resolution of the configurations below.
      attributesSchema.attribute(ArtifactTypeDefinition.ARTIFACT_TYPE_ATTRIBUTE, SharedLibraryGradleClosure3x2)
      attributesSchema.attribute(JenkinsPluginRule.JENKINS_ARTIFACT_ATTRIBUTE, SharedLibraryGradleClosure3x3)
    }
  }

  /**
   * Fixed paths under the project directory, independent of any source set; they become the inputs
   * of syncSharedLibrarySource.
   */
  val srcDir: Directory = project.layout.projectDirectory.dir("src")

  val varsDir: Directory = project.layout.projectDirectory.dir("vars")

  val resourcesDir: Directory = project.layout.projectDirectory.dir("resources")

  /**
   * Registered here but configured further down, once jenkinsPlugin and sharedLibrary exist; the
   * same holds for jenkinsWar and groovyAllRuntime.
   */
  val jenkinsPluginHpis: NamedDomainObjectProvider<Configuration> = project.configurations.register("jenkinsPluginHpis")

  val jenkinsWar: NamedDomainObjectProvider<Configuration> = project.configurations.register("jenkinsWar")

  val groovyAllRuntime: NamedDomainObjectProvider<Configuration> = project.configurations.register("integrationTestGroovyAllRuntime")

  /**
   * The mapping runs only when the provider is queried, so the configuration is neither realized
   * nor resolved at this point.
   */
  val hpiFiles: Provider<FileCollection> = jenkinsPluginHpis.map(SharedLibraryGradleHpiFilesClosure)

  val jenkinsWarFile: Provider<File> = jenkinsWar.map(SharedLibraryGradleJenkinsWarFileClosure)

  /**
   * The [SourceSet] for the generated local library retriever source.
   */
  val localLibraryRetrieverSourceSet: SourceSet =
    project.sourceSets.create("localLibraryRetriever")

  init {
    // Drops the default Groovy source directory of this source set, so only the generated Java and
    // resources wired in later feed it.
    localLibraryRetrieverSourceSet.groovy.setSrcDirs(emptyList<File>())
  }

  /**
   * Declares no parameters and no methods; tasks that use it are limited only by the
   * maxParallelUsages set on its registration.
   */
  abstract class JenkinsTestSuiteService : BuildService<BuildServiceParameters.None>

  /**
   * Created after the properties above, so those cannot read it; everything below reads its values
   * through providers or configure actions.
   */
  val sharedLibrary: SharedLibraryExtension = project.extensions.create<SharedLibraryExtension>("sharedLibrary")

  /**
   * A shared service used to limit the number of concurrent Jenkins integration test executions.
   * Its maximum parallel usages come from [SharedLibraryExtension.maxParallelJenkinsTests].
   */
  val jenkinsTestSuiteService: Provider<JenkinsTestSuiteService> =
    project.gradle.sharedServices.registerIfAbsent("jenkinsTestSuite", JenkinsTestSuiteService::class.java) {
      /**
       * Links the provider rather than copying its current value; Gradle runs this action only
       * when the service is not yet registered.
       */
      maxParallelUsages.assign(sharedLibrary.maxParallelJenkinsTests)
    }

  /**
   * Assigning on the registration also covers the case where registerIfAbsent found an existing
   * registration and skipped its action.
   */
  init {
    // Gradle reads the spec above at once, before the build script sets maxParallelJenkinsTests
    project.gradle.sharedServices.registrations.getByName("jenkinsTestSuite")
      .maxParallelUsages.assign(sharedLibrary.maxParallelJenkinsTests)
  }

  /** Directory where shared library source is synced. */
  val sharedLibrarySourceDir: Provider<Directory> =
    sharedLibrary.libraryName.flatMap { name ->
      project.layout.buildDirectory.dir("sharedLibrarySource/$name")
    }

  /** Copies shared library source (src/, vars/, resources/) into [sharedLibrarySourceDir]. */
  val syncSharedLibrarySource: TaskProvider<SyncSharedLibrarySource> =
    project.tasks.register<SyncSharedLibrarySource>("syncSharedLibrarySource") {
      description = "Copies shared library source (src/, vars/, resources/) into " +
        "build/sharedLibrarySource/{libraryName}/"
      group = BasePlugin.BUILD_GROUP
      srcFiles.from(srcDir)
      varsFiles.from(varsDir)
      resourcesFiles.from(resourcesDir)
      // The destination follows libraryName lazily, so renaming the library moves the output
      // without reconfiguring the task.
      destinationDir.assign(sharedLibrarySourceDir)
    }

  /**
   * Configuration for consuming the Jenkins Bill of Materials (BOM).
   */
  val jenkinsBom: NamedDomainObjectProvider<Configuration> =
    project.configurations.register("jenkinsBom", SharedLibraryGradleJenkinsBomClosure)

  init {
    project.dependencies {
      // The BOM dependency is built from bomVersion through flatMap, so it is computed only when
      // jenkinsBom is resolved, not while this block runs.
      jenkinsBom(sharedLibrary.jenkins.bomVersion.flatMap(SharedLibraryGradleClosure4x1(this@Shared_library_gradle, project)))
    }
  }

  /**
   * Jenkins HPI/JPI plugin dependencies.
   * Extends from [jenkinsBom] to inherit version constraints for all Jenkins components.
   */
  val jenkinsPlugin: NamedDomainObjectProvider<Configuration> = project.configurations.register("jenkinsPlugin") {
    description = "Jenkins HPI/JPI plugin dependencies for shared library compilation and testing"
    // A bucket configuration: it only collects declarations. compileOnly, the
    // localLibraryRetriever compile configuration and jenkinsPluginHpis resolve it by extending
    // it.
    isCanBeResolved = false
    isCanBeConsumed = false
    // Extending jenkinsBom carries the BOM's version constraints into every configuration that
    // extends this one, which is what lets the plugin coordinates below omit versions.
    extendsFrom(jenkinsBom)
    // Declarations made through sharedLibrary.plugins land here, with no need to name this
    // configuration in the build script.
    fromDependencyCollector(sharedLibrary.plugins.pluginCollector)
  }

  /**
   * Peer shared library dependencies.
   * Unresolvable config that can only be extended from.
   */
  val sharedLibraryDependencies: NamedDomainObjectProvider<Configuration> = project.configurations.register("sharedLibraryDependencies") {
    description = "Peer Jenkins shared library dependencies"
    isCanBeResolved = false
    isCanBeConsumed = false
    // Filled from sharedLibrary.dependencies, and extended by both the outgoing source
    // configuration and peerLibrarySource, so one declaration serves consumers and local
    // resolution.
    fromDependencyCollector(sharedLibrary.dependencies.sharedLibraryCollector)
  }

  init {
    // Outgoing configuration that exposes this library's synced source directory so dependent
    // projects can resolve it via variant-aware resolution. Extends from sharedLibraryDependencies
    // so peer dependencies are transitive to consumers.
    project.configurations.register("sharedLibrarySourceElements") {
      description = "Shared library source files for consumption by dependent projects via variant-aware resolution"
      isCanBeConsumed = true
      isCanBeResolved = false
      extendsFrom(sharedLibraryDependencies)
      attributes(SharedLibraryGradleClosure5x1(project))
      outgoing.artifact(
        syncSharedLibrarySource.flatMap(SharedLibraryGradleClosure5x2),
        SharedLibraryGradleClosure5x3(this@Shared_library_gradle)
      )
    }

    (project.components["java"] as AdhocComponentWithVariants)
      .addVariantsFromConfiguration(project.configurations.getByName("sharedLibrarySourceElements"), SharedLibraryGradleClosure6)
  }

  /** Resolvable configuration holding the source directories of peer shared libraries. */
  val peerLibrarySource: NamedDomainObjectProvider<Configuration> = project.configurations.register("peerLibrarySource") {
    isCanBeResolved = true
    isCanBeConsumed = false
    description = "Resolved source directories of peer Jenkins shared libraries"
    extendsFrom(sharedLibraryDependencies)
    // A peer project built with this same code is matched through its sharedLibrarySourceElements
    // variant only if these requested attributes fit the ones set there.
    attributes(SharedLibraryGradlePeerLibrarySourceClosure1x1(this@Shared_library_gradle))
  }

  val peerLibrarySourceFiles: Provider<FileCollection> = peerLibrarySource.map(SharedLibraryGradlePeerLibrarySourceFilesClosure)

  init {
    project.dependencies {
      // Jenkins core is added through a mapped provider, so jenkins.version is read only at
      // resolution; the four plugins that follow carry no version and depend on the jenkinsBom
      // constraints inherited through jenkinsPlugin.
      jenkinsPlugin(sharedLibrary.jenkins.version.map(SharedLibraryGradleClosure7x1))
      jenkinsPlugin("io.jenkins.plugins:pipeline-groovy-lib")
      jenkinsPlugin("org.jenkins-ci.plugins.workflow:workflow-job")
      jenkinsPlugin("org.jenkins-ci.plugins.workflow:workflow-basic-steps")
      jenkinsPlugin("org.jenkins-ci.plugins.workflow:workflow-durable-task-step")
    }

    jenkinsPluginHpis.configure {
      isCanBeResolved = true
      isCanBeConsumed = false
      description = "Jenkins plugin HPI archives for embedded Jenkins runtime (integration tests)"
      // Inherits the same plugins and BOM constraints as jenkinsPlugin, while its own attributes
      // select the archive form used by the embedded Jenkins runtime.
      extendsFrom(jenkinsPlugin)
      attributes(SharedLibraryGradleClosure8x1)
    }

    jenkinsWar.configure(SharedLibraryGradleClosure9)

    project.dependencies {
      // The WAR version follows the same jenkins.version property as the core dependency, so both
      // stay in step.
      jenkinsWar(sharedLibrary.jenkins.version.map(SharedLibraryGradleClosure10x1))
    }

    project.sourceSets.main.configure(SharedLibraryGradleClosure11)

    // Plugins and peer libraries are visible to main compilation through compileOnly, so they are
    // not added to main's runtime classpath.
    project.configurations.compileOnly {
      extendsFrom(jenkinsPlugin)
      extendsFrom(sharedLibraryDependencies)
    }
  }

  /**
   * A Groovy compiler configuration script whose imports block adds the Library annotation as a
   * default import, so library sources can use it without an import statement.
   */
  val groovyCompilerImportsConfig =
    """withConfig(configuration) {
    imports {
        normal 'org.jenkinsci.plugins.workflow.libs.Library'
    }
}"""

  /**
   * Generates a Groovy compiler configuration script that injects default Jenkins pipeline imports.
   */
  val generateGroovyImportsConfig: TaskProvider<Task> = project.tasks.register("generateGroovyImportsConfig") {
    description = "Writes a Groovy compiler configuration script that adds Jenkins pipeline default imports"

    val configScriptOutputFile = project.layout.buildDirectory.file("tmp/compileGroovyConfig/jenkins-imports.groovy")
    val content = groovyCompilerImportsConfig
    // Declaring the script text as an input property makes the task out of date whenever the
    // string changes, and the declared output lets compileGroovy consume it.
    inputs.property("content", content)
    outputs.file(configScriptOutputFile)

    doLast(SharedLibraryGradleGenerateGroovyImportsConfigClosure1x1(configScriptOutputFile, content))
  }

  init {
    project.tasks.named<GroovyCompile>("compileGroovy") {
      // Passing the task provider adds both the task dependency and its output file as compile
      // inputs, so editing the generated script reruns compilation.
      inputs.files(generateGroovyImportsConfig)

      val configScriptFile: Provider<File> = generateGroovyImportsConfig.map(SharedLibraryGradleConfigScriptFileClosure13x1)
      // configScriptFile is derived from the generator's outputs; the closure receives the compile
      // task and that file and runs at execution time, just before compilation.
      doFirst(SharedLibraryGradleClosure13x1(this, configScriptFile))
    }

    groovyAllRuntime.configure(SharedLibraryGradleClosure14)

    project.dependencies {
      // Pinned with an explicit version; nothing here attaches this configuration to a task.
      groovyAllRuntime("org.codehaus.groovy:groovy-all:2.4.21")
    }
  }

  /**
   * Generates the LocalLibraryRetriever and SharedLibraryAutoRegistrar source files used by
   * [localLibraryRetrieverSourceSet]. Auto-registrar generation follows
   * [SharedLibraryExtension.autoRegisterLibrary].
   */
  val generateLocalLibraryFiles: TaskProvider<GenerateLocalLibraryFiles> =
    project.tasks.register<GenerateLocalLibraryFiles>("generateLocalLibraryFiles") {
      description = "Generates LocalLibraryRetriever and SharedLibraryAutoRegistrar source files"
      javaOutputDir.assign(project.layout.buildDirectory.dir("generated-src/localLibraryRetriever/java"))
      resourcesOutputDir.assign(project.layout.buildDirectory.dir("generated-src/localLibraryRetriever/resources"))
      // Linked to autoRegisterLibrary lazily, so the consumer's setting is read when the task
      // executes.
      generateAutoRegistrar.assign(sharedLibrary.autoRegisterLibrary)
    }

  init {
    // Wire the generated source directories into the localLibraryRetriever source set.
    localLibraryRetrieverSourceSet.java.setSrcDirs(listOf(generateLocalLibraryFiles.flatMap(SharedLibraryGradleClosure16)))
    localLibraryRetrieverSourceSet.resources.setSrcDirs(listOf(generateLocalLibraryFiles.flatMap(SharedLibraryGradleClosure17)))

    /**
     * Extend the compileOnly config used by [localLibraryRetrieverSourceSet] from
     * [jenkinsPlugin] so that the implementation classes can be resolved on the compile classpath.
     */
    project.configurations.named(localLibraryRetrieverSourceSet.compileOnlyConfigurationName) {
      extendsFrom(jenkinsPlugin)
    }

    project.testing {
      suites(SharedLibraryGradleClosure19x1(this@Shared_library_gradle))
    }

    // configureEach also reaches suites registered later, including integrationTest below.
    project.testing.suites.withType<JvmTestSuite>().configureEach(SharedLibraryGradleClosure20(project, this))
  }

  val integrationTestSuite: NamedDomainObjectProvider<JvmTestSuite> =
    project.testing.suites.register<JvmTestSuite>("integrationTest") {
      sources(SharedLibraryGradleIntegrationTestSuiteClosure1x1)
      // Turns on useTestHarness for this suite through its jenkins extension.
      jenkins.useTestHarness.assign(true)
    }

  init {
    // Makes check run the integration test suite, which uses the embedded Jenkins runtime.
    project.tasks.check {
      dependsOn(integrationTestSuite)
    }

    project.tasks {
      register<Jar>("sourcesJar") {
        description = "Assembles a JAR of the source"
        // The classifiers "sources" and "javadoc" follow the usual Maven naming for source and
        // documentation archives.
        archiveClassifier.assign("sources")
        from(project.sourceSets.main.map(SharedLibraryGradleClosure22x1x1))
      }

      register<Jar>("groovydocJar") {
        description = "Assembles the Groovydoc JAR"
        archiveClassifier.assign("javadoc")
        from(project.tasks.groovydoc.map(SharedLibraryGradleClosure22x2x1))
      }
    }
  }

  /** Configuration whose files are added to the Groovy classpath of every Groovy compile task. */
  val ivy: NamedDomainObjectProvider<Configuration> =
    project.configurations.register("sharedLibraryIvy", SharedLibraryGradleIvyClosure)

  init {
    project.dependencies {
      ivy("org.apache.ivy:ivy:2.4.0")
    }

    project.tasks.withType<GroovyCompile>().configureEach {
      // Ivy on the Groovy classpath lets the compiler handle Grape annotations such as Grab, which
      // resolve through Ivy.
      groovyClasspath += files(ivy)
    }
  }

  val compileGroovyTask: TaskProvider<GroovyCompile> = project.tasks.compileGroovy

  init {
    project.tasks.withType<CodeNarc>().configureEach {
      val mainSourceSet = project.sourceSets.main
      // CodeNarc rules that need type information resolve classes through compilationClasspath, so
      // main's classpath and compiled output are added; flatMap over compileGroovyTask also adds
      // the dependency on compilation.
      compilationClasspath += files(
        mainSourceSet.map(SharedLibraryGradleClosure25x1),
        compileGroovyTask.flatMap(SharedLibraryGradleClosure25x2)
      )
    }
  }

  /**
   * Location the bundled Jenkins CodeNarc config XML is extracted to.
   */
  val jenkinsConfigFile: Provider<RegularFile> = project.layout.buildDirectory
    .file("generated/codenarc/codenarc-jenkins.xml")

  val extractJenkinsCodeNarcConfig: TaskProvider<ExtractJenkinsCodeNarcConfig> =
    project.tasks.register<ExtractJenkinsCodeNarcConfig>("extractJenkinsCodeNarcConfig") {
      group = "build setup"
      description = "Extracts the bundled Jenkins CodeNarc XML ruleset into the build directory."
      outputFile.assign(jenkinsConfigFile)
    }

  /**
   * Runs the Jenkins CodeNarc rules from [jenkinsConfigFile] against the main source set.
   */
  val codenarcJenkinsMain: TaskProvider<CodeNarc> = project.tasks.register<CodeNarc>("codenarcJenkinsMain") {
    description = "Runs Jenkins CPS/Serializable CodeNarc rules against the main source set."
    setSource(project.sourceSets.main.map(SharedLibraryGradleCodenarcJenkinsMainClosure1x1))
    // The config file is only read when the task runs, so depending on the extraction task ensures
    // it exists by then.
    dependsOn(extractJenkinsCodeNarcConfig)
    config = resources.text.fromFile(jenkinsConfigFile)
    codenarcClasspath = files(project.configurations.codenarc)
  }

  /**
   * Location the bundled default shared library CodeNarc config is extracted to.
   */
  val defaultCodeNarcConfigFile: Provider<RegularFile> = project.layout.buildDirectory
    .file("generated/codenarc/shared-library-default.xml")

  val extractDefaultCodeNarcConfig: TaskProvider<ExtractDefaultCodeNarcConfig> =
    project.tasks.register<ExtractDefaultCodeNarcConfig>("extractDefaultCodeNarcConfig") {
      group = "build setup"
      description = "Extracts the bundled default CodeNarc XML ruleset into the build directory."
      outputFile.assign(defaultCodeNarcConfigFile)
    }

  init {
    /**
     * Applies a CodeNarc config to all CodeNarc tasks except [codenarcJenkinsMain]:
     * the consumer's CodeNarc config file when it exists, otherwise [defaultCodeNarcConfigFile].
     */
    project.tasks.withType<CodeNarc>().configureEach {
      // Skips codenarcJenkinsMain so its Jenkins rule file is not overwritten by the general
      // config below.
      if (name == "codenarcJenkinsMain") return@configureEach
      // Added even when the consumer's file is used, so the default file is always present.
      dependsOn(extractDefaultCodeNarcConfig)

      // Always use consumer's config if it exists, otherwise use shared library defaults
      val consumerFile = project.codenarc.configFile
      // exists() runs when the task is configured, so a config file created later in the same
      // build is not noticed.
      config = if (consumerFile.exists()) {
        resources.text.fromFile(consumerFile)
      } else {
        resources.text.fromFile(defaultCodeNarcConfigFile)
      }
    }

    project.tasks.check {
      // Makes check also run the Jenkins CPS and Serializable rules against main.
      dependsOn(codenarcJenkinsMain)
    }
  }

  companion object {
    @JvmStatic
    fun main(args: Array<String>) {
      // Lets the class be run directly as a compiled Kotlin script, forwarding the command-line
      // arguments.
      runCompiledScript(Shared_library_gradle::class.java, *args)
    }
  }
}
