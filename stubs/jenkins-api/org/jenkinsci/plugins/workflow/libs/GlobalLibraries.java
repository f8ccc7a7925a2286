// Stands in for Jenkins' pipeline-groovy-lib plugin, only what the generated SharedLibraryAutoRegistrar uses.
package org.jenkinsci.plugins.workflow.libs;

import java.util.ArrayList;
import java.util.List;

public class GlobalLibraries {
    private static final GlobalLibraries INSTANCE = new GlobalLibraries();
    private List<LibraryConfiguration> libraries = new ArrayList<>();

    public static GlobalLibraries get() { return INSTANCE; }
    public List<LibraryConfiguration> getLibraries() { return libraries; }
    /**
     * Unlike Jenkins, nothing is saved.
     */
    public void setLibraries(List<LibraryConfiguration> libraries) { this.libraries = libraries; }
}
