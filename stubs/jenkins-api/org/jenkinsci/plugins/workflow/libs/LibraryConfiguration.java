// Stands in for Jenkins' pipeline-groovy-lib plugin, only what the generated SharedLibraryAutoRegistrar uses.
package org.jenkinsci.plugins.workflow.libs;

/**
 * Plain field holder; unlike Jenkins, this stub stores the default version untrimmed and keeps
 * blank values.
 */
public class LibraryConfiguration {
    private final String name;
    private final LibraryRetriever retriever;
    private boolean implicit;
    private String defaultVersion;

    public LibraryConfiguration(String name, LibraryRetriever retriever) {
        this.name = name;
        this.retriever = retriever;
    }

    public String getName() { return name; }
    public LibraryRetriever getRetriever() { return retriever; }
    public boolean isImplicit() { return implicit; }
    public void setImplicit(boolean implicit) { this.implicit = implicit; }
    public String getDefaultVersion() { return defaultVersion; }
    public void setDefaultVersion(String defaultVersion) { this.defaultVersion = defaultVersion; }
}
