package com.zenlator.jenkins.pipelines

import javax.inject.Inject
import org.gradle.api.Action
import org.gradle.api.Named
import org.gradle.api.NamedDomainObjectContainer
import org.gradle.api.Project
import org.gradle.api.artifacts.dsl.Dependencies
import org.gradle.api.artifacts.dsl.DependencyCollector
import org.gradle.api.provider.Property
import org.gradle.api.tasks.Nested

/**
 * The `sharedLibrary { }` extension: the name and flags this library is registered with in Jenkins,
 * the Jenkins it compiles and tests against, further Jenkins plugins, and its peer libraries.
 */
abstract class SharedLibraryExtension @Inject constructor(project: Project) {

  /** The name Jenkins knows the library by; the project name by default. */
  abstract val libraryName: Property<String>

  /** Whether pipelines get the library without asking for it with `@Library`. */
  abstract val implicit: Property<Boolean>

  /** Whether harness test suites register the libraries in their Jenkins at startup. */
  abstract val autoRegisterLibrary: Property<Boolean>

  /** How many Jenkins harness test suites may run at once in the build. */
  abstract val maxParallelJenkinsTests: Property<Int>

  /** The JenkinsPipelineUnit version of the `test` suite. */
  abstract val pipelineUnitVersion: Property<String>

  /**
   * These read-only managed properties are created along with the extension.
   */
  @get:Nested
  abstract val jenkins: Jenkins

  @get:Nested
  abstract val plugins: Plugins

  @get:Nested
  abstract val dependencies: LibraryDependencies

  init {
    // The project name is taken when the extension is made; an explicit libraryName replaces it.
    libraryName.convention(project.name)
    implicit.convention(true)
    autoRegisterLibrary.convention(true)
    // With 1, harness suites run one after another unless the build raises it.
    maxParallelJenkinsTests.convention(1)
    pipelineUnitVersion.convention("1.1")
    // The version and the BOM version go together: the BOM artifact name comes from the version's
    // first two parts, and bomVersion must be a release of that line.
    jenkins.version.convention("2.479.3")
    jenkins.bomVersion.convention("3850.vb_c5319efa_e29")
  }

  /**
   * These overloads let a build script write jenkins { }, plugins { } and dependencies { } blocks.
   */
  fun jenkins(action: Action<Jenkins>) = action.execute(jenkins)

  fun plugins(action: Action<Plugins>) = action.execute(plugins)

  fun dependencies(action: Action<LibraryDependencies>) = action.execute(dependencies)

  /** The Jenkins core and war [version], and the plugin BOM `io.jenkins.tools.bom:bom-<major>.<minor>.x` at [bomVersion]. */
  abstract class Jenkins {
    abstract val version: Property<String>
    abstract val bomVersion: Property<String>
  }

  /** Further Jenkins plugins the library uses, each added with `pluginCollector.add("group:name")`. */
  abstract class Plugins {
    abstract val pluginCollector: DependencyCollector
  }

  /** Peer shared libraries: other projects of the build that apply this plugin, each added with [library]. */
  abstract class LibraryDependencies : Dependencies {
    abstract val sharedLibraryCollector: DependencyCollector

    /** The peers added with [library], by project path. */
    abstract val libraries: NamedDomainObjectContainer<PeerLibrary>

    /**
     * Gives Java and Groovy callers a library(path) overload without the action.
     */
    @JvmOverloads
    fun library(projectPath: String, configure: Action<PeerLibrary> = Action {}) {
      // The dependency makes the peer resolvable; the container entry only carries its
      // registration settings.
      sharedLibraryCollector.add(project(projectPath))
      // create throws when the same project path is added twice.
      libraries.create(projectPath, configure)
    }
  }

  /** The [libraryName] and [implicit] flag a peer is registered with; unset, its own name and `true`. */
  interface PeerLibrary : Named {
    val libraryName: Property<String>
    val implicit: Property<Boolean>
  }
}
