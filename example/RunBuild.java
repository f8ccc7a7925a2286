// Does the Gradle command line's part, and no more, for a project directory, as no Gradle distribution is
// here: builds a ProjectBuilder project on it, applies its build.gradle, marks it configured, then for each
// named task runs its actions, marks it executed and prints its output files. Test JVMs can't be forked in
// this host, so for a Test task it prints the JVM arguments Gradle would start the test JVM with.
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.internal.TaskInternal;
import org.gradle.api.internal.project.ProjectStateInternal;
import org.gradle.api.internal.tasks.TaskExecutionOutcome;
import org.gradle.api.tasks.testing.Test;
import org.gradle.testfixtures.ProjectBuilder;

public class RunBuild {
    public static void main(String[] args) throws Exception {
        // Made absolute because the walked output paths are absolute, and relativize needs both
        // sides of the same kind.
        File dir = new File(args[0]).getAbsoluteFile();
        Project project = ProjectBuilder.builder().withProjectDir(dir).withName(dir.getName()).build();
        project.apply(Map.of("from", "build.gradle"));
        ProjectStateInternal state = (ProjectStateInternal) project.getState();
        // Steps through the states in the order Gradle moves a project through them, ending
        // configured.
        state.toBeforeEvaluate();
        state.toEvaluate();
        state.toAfterEvaluate();
        state.configured();
        // The remaining arguments are task names, run in the order given; with none, the project
        // is only configured.
        for (String name : Arrays.copyOfRange(args, 1, args.length)) {
            // An unknown name throws here and ends the run.
            Task task = project.getTasks().getByName(name);
            System.out.println("> Task :" + name);
            if (task instanceof Test) {
                ((Test) task).getAllJvmArgs().forEach(arg -> System.out.println("    " + arg));
                continue;
            }
            // Parent directories are made first so that actions writing an output file need not
            // create them.
            task.getOutputs().getFiles().forEach(file -> file.getParentFile().mkdirs());
            // Actions run in list order, so doFirst actions come before the task's own.
            task.getActions().forEach(action -> action.execute(task));
            ((TaskInternal) task).getState().setOutcome(TaskExecutionOutcome.EXECUTED);
            for (File output : task.getOutputs().getFiles()) {
                // A file yields just itself and a directory yields its tree; a declared output the
                // actions did not create makes walk throw.
                try (var files = Files.walk(output.toPath())) {
                    files.filter(Files::isRegularFile).forEach(file -> System.out.println("    " + dir.toPath().relativize(file)));
                }
            }
        }
        System.exit(0); // ProjectBuilder leaves a non-daemon thread behind
    }
}
