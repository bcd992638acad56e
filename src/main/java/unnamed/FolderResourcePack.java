/*
 * Reads a resource pack laid out as a plain directory: resources are opened and checked as files
 * relative to the pack folder, and getNamespaces reports each lowercase subdirectory of assets/ as
 * a namespace.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.filefilter.DirectoryFileFilter;

public class FolderResourcePack extends AbstractResourcePack {

    public FolderResourcePack(File folder) {
        super(folder);
    }

    @Override
    protected InputStream getInputStreamByName(String name) throws IOException {
        // Throws FileNotFoundException, an IOException, when the name does not resolve to a
        // readable file.
        return new BufferedInputStream(new FileInputStream(new File(this.resourcePackFile, name)));
    }

    @Override
    protected boolean hasResourceName(String name) {
        // Directories and missing paths both report false.
        return new File(this.resourcePackFile, name).isFile();
    }

    @Override
    public Set getNamespaces() {
        HashSet domains = Sets.newHashSet();
        File assetsDir = new File(this.resourcePackFile, "assets/");

        // With no assets/ directory the result is an empty set.
        if (assetsDir.isDirectory()) {
            File[] dirs = assetsDir.listFiles((java.io.FileFilter) DirectoryFileFilter.DIRECTORY);
            int count = dirs.length;
            for (int i = 0; i < count; ++i) {
                File dir = dirs[i];
                String relativeName = this.getRelativeName(assetsDir, dir);
                // A name with any uppercase letter is logged and left out, so "MyMod/" is skipped
                // while "mymod/" becomes "mymod".
                if (!relativeName.equals(relativeName.toLowerCase())) {
                    this.logInvalidName(relativeName);
                } else {
                    // strip the trailing separator
                    domains.add(relativeName.substring(0, relativeName.length() - 1));
                }
            }
        }
        return domains;
    }
}
