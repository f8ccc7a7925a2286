// Stands in for Jenkins' jenkins-core, only what the generated LocalLibraryRetriever uses.
package hudson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies only a local directory tree, counting regular files copied; Jenkins' FilePath can also
 * act on remote agents.
 */
public final class FilePath {
    private final File file;

    public FilePath(File file) {
        this.file = file;
    }

    public int copyRecursiveTo(FilePath target) throws IOException, InterruptedException {
        target.file.mkdirs();
        int count = 0;
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            File to = new File(target.file, child.getName());
            if (child.isDirectory()) {
                count += new FilePath(child).copyRecursiveTo(new FilePath(to));
            } else {
                Files.copy(child.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                count++;
            }
        }
        return count;
    }
}
