// Stands in for Jenkins' jenkins-core, only what the generated SharedLibraryAutoRegistrar uses.
package hudson.init;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Initializer {
    /**
     * No default here, unlike Jenkins.
     */
    InitMilestone after();
}
