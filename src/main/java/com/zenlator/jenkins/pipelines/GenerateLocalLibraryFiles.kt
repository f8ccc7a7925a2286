/*
 * Generates Java source and resource files as plain text each time the task runs. Both output
 * directories are deleted and recreated first, so nothing from an earlier run is left behind. The
 * two Java sources are fixed strings, and the only input that changes the output is
 * generateAutoRegistrar.
 */
package com.zenlator.jenkins.pipelines

import org.gradle.api.DefaultTask
import org.gradle.api.file.DirectoryProperty
import org.gradle.api.provider.Property
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.OutputDirectory
import org.gradle.api.tasks.TaskAction

/**
 * Writes, in package `com.zenlator.jenkins.pipelines.local`, the Java source of `LocalLibraryRetriever` (a
 * pipeline-groovy-lib `LibraryRetriever` copying a local directory into the checkout target) and, when
 * [generateAutoRegistrar] is set, of `SharedLibraryAutoRegistrar`, whose `@Initializer` method registers the
 * `test.library.<idx>.*` libraries as global libraries. The resources let Jenkins find that method and save the
 * retriever.
 */
abstract class GenerateLocalLibraryFiles : DefaultTask() {

  /**
   * Root of the generated Java sources. The task deletes it on every run, so it must not point at
   * hand-written sources.
   */
  @get:OutputDirectory
  abstract val javaOutputDir: DirectoryProperty

  /**
   * Root of the generated resources, which is wiped on every run in the same way.
   */
  @get:OutputDirectory
  abstract val resourcesOutputDir: DirectoryProperty

  /**
   * This is a task input, so changing it makes Gradle run the task again instead of reusing the
   * earlier outputs.
   */
  @get:Input
  abstract val generateAutoRegistrar: Property<Boolean>

  @TaskAction
  fun generate() {
    // Deleting before recreating means that, once generateAutoRegistrar is turned off, the
    // registrar source and its index file from an earlier run are removed.
    val java = javaOutputDir.get().asFile.apply { deleteRecursively(); mkdirs() }
    val resources = resourcesOutputDir.get().asFile.apply { deleteRecursively(); mkdirs() }
    // This path matches the package declared in both Java strings below.
    val javaPackage = java.resolve("com/zenlator/jenkins/pipelines/local").apply { mkdirs() }
    val metaInf = resources.resolve("META-INF").apply { mkdirs() }
    javaPackage.resolve("LocalLibraryRetriever.java").writeText(RETRIEVER_JAVA)
    // Holds one fully qualified class name followed by a newline. The name must stay in step with
    // the package and class in RETRIEVER_JAVA.
    metaInf.resolve("hudson.remoting.ClassFilter").writeText("com.zenlator.jenkins.pipelines.local.LocalLibraryRetriever\n")
    if (generateAutoRegistrar.get()) {
      // The registrar source uses LocalLibraryRetriever, so it is only ever written alongside the
      // retriever and never on its own.
      javaPackage.resolve("SharedLibraryAutoRegistrar.java").writeText(REGISTRAR_JAVA)
      // The class name written here must match the package and class declared in REGISTRAR_JAVA.
      metaInf.resolve("annotations").apply { mkdirs() }.resolve("hudson.init.Initializer")
        .writeText("com.zenlator.jenkins.pipelines.local.SharedLibraryAutoRegistrar\n")
    }
  }
}

/**
 * Both retrieve overloads end in the five-argument one. It ignores name and version and copies the
 * configured path into target. trimStart drops the newline that follows the opening quotes.
 */
private val RETRIEVER_JAVA = """
package com.zenlator.jenkins.pipelines.local;

import hudson.FilePath;
import hudson.model.Run;
import hudson.model.TaskListener;
import java.io.File;
import org.jenkinsci.plugins.workflow.libs.LibraryRetriever;

/** Retrieves a shared library by copying a local directory into the checkout target; the version is ignored. */
public class LocalLibraryRetriever extends LibraryRetriever {
    private final String path;

    public LocalLibraryRetriever(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void retrieve(String name, String version, boolean changelog, FilePath target,
            Run<?, ?> run, TaskListener listener) throws Exception {
        retrieve(name, version, target, run, listener);
    }

    @Override
    public void retrieve(String name, String version, FilePath target,
            Run<?, ?> run, TaskListener listener) throws Exception {
        new FilePath(new File(path)).copyRecursiveTo(target);
    }
}
""".trimStart()

/**
 * Reads test.library.0.name, then .1, and so on, stopping at the first index with no name. With
 * properties set only for 0 and 2, only library 0 is registered. A missing or non-true implicit
 * value parses to false. setLibraries replaces the whole global list, so with no properties set
 * the list becomes empty.
 */
private val REGISTRAR_JAVA = """
package com.zenlator.jenkins.pipelines.local;

import hudson.init.InitMilestone;
import hudson.init.Initializer;
import java.util.ArrayList;
import java.util.List;
import org.jenkinsci.plugins.workflow.libs.GlobalLibraries;
import org.jenkinsci.plugins.workflow.libs.LibraryConfiguration;

/** Registers the libraries given as test.library.N.{name,location,implicit} system properties. */
public class SharedLibraryAutoRegistrar {
    @Initializer(after = InitMilestone.EXTENSIONS_AUGMENTED)
    public static void registerLibraries() {
        List<LibraryConfiguration> libraries = new ArrayList<>();
        for (int i = 0; System.getProperty("test.library." + i + ".name") != null; i++) {
            String prefix = "test.library." + i + ".";
            LibraryConfiguration library = new LibraryConfiguration(System.getProperty(prefix + "name"),
                    new LocalLibraryRetriever(System.getProperty(prefix + "location")));
            library.setImplicit(Boolean.parseBoolean(System.getProperty(prefix + "implicit")));
            library.setDefaultVersion("local");
            libraries.add(library);
        }
        GlobalLibraries.get().setLibraries(libraries);
    }
}
""".trimStart()
