// Stands in for Jenkins' jenkins-core, only what the generated SharedLibraryAutoRegistrar uses.
package hudson.init;

public enum InitMilestone {
    /**
     * Jenkins defines more milestones.
     */
    EXTENSIONS_AUGMENTED
}
