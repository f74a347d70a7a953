/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here) */
package app.files;

import java.io.File;

public interface FileVisitor {
    void enter(File directory);

    void visitFile(File file);

    void exit(File directory);
}
