// Stands in for Jenkins' jenkins-core, only what the generated LocalLibraryRetriever uses.
package hudson.model;

public abstract class Run<JobT, RunT> {
}
