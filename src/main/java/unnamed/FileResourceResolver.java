/*
 * Resolves resource names to files, first under rootDirectory and then as a plain path, returning
 * null instead of throwing when lookup fails.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FileResourceResolver implements ResourceResolver2 {
    private File rootDirectory;

    public FileResourceResolver(File rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    public URL getResourceUrl(String name) {
        try {
            // A name absent under the root is retried as given, relative to the working directory
            // or as an absolute path.
            File file = new File(rootDirectory, name);
            if (!file.exists()) {
                file = new File(name);
            }

            if (!file.exists()) {
                return null;
            }
            return file.toURI().toURL();
        } catch (IOException e) {
            return null;
        }
    }

    public InputStream getResourceStream(String name) {
        try {
            File file = new File(rootDirectory, name);
            if (!file.exists()) {
                file = new File(name);
            }

            // A missing file makes FileInputStream throw FileNotFoundException, an IOException, so
            // the method returns null.
            return new FileInputStream(file);
        } catch (IOException e) {
            return null;
        }
    }

}
