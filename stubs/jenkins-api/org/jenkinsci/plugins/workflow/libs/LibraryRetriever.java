// Stands in for Jenkins' pipeline-groovy-lib plugin, only what the generated LocalLibraryRetriever uses.
package org.jenkinsci.plugins.workflow.libs;

import hudson.FilePath;
import hudson.model.Run;
import hudson.model.TaskListener;

public abstract class LibraryRetriever {
    public abstract void retrieve(String name, String version, boolean changelog, FilePath target,
            Run<?, ?> run, TaskListener listener) throws Exception;

    public abstract void retrieve(String name, String version, FilePath target,
            Run<?, ?> run, TaskListener listener) throws Exception;
}
