// Stand-in for the class-path scanning library's (org.reflections:reflections) vfs.Vfs with its Dir and File, under the name the first commit's copy of the library calls.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;

import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.VFS;

/**
 * The files of a class-path entry: a {@link FileTreeRoot} holds {@link FileTreeNode}s.
 */
public class FileTree {

    /**
     * A directory or jar whose files are scanned.
     */
    public interface FileTreeRoot {
        String getPath2();

        Iterable<FileTreeNode> listEntries();

        void close();
    }

    /**
     * One file below a {@link FileTreeRoot}.
     */
    public interface FileTreeNode {
        /** the file name without its directories */
        String getName();

        /** the path below the root, with / as the separator */
        String getRelativePath();

        InputStream openStream() throws IOException;
    }

    /**
     * A directory is read through Apache VFS, a jar file (also as a "jar:...!/" url) as a stream.
     */
    public static FileTreeRoot fromURL(URL url) {
        File file = toFile(url);
        if (file != null && file.isDirectory()) {
            try {
                return new FileTreeSource.VfsRootSource(VFS.getManager().resolveFile(file.toURI().toString()));
            } catch (FileSystemException e) {
                throw new GameRuntimeException("could not open directory " + file, e);
            }
        }
        if (file != null && file.isFile()) {
            try {
                return new JarInputDirectory(file.toURI().toURL());
            } catch (IOException e) {
                throw new GameRuntimeException("could not open jar " + file, e);
            }
        }
        // The library's fromURL also tries any url types added to it; here only a local directory
        // or file is taken.
        throw new GameRuntimeException("could not create FileTreeRoot from url, no matching type for " + url);
    }

    /**
     * The local file of a "file:" or "jar:file:...!/" url, or null for other urls.
     */
    static File toFile(URL url) {
        // Unlike the library's Vfs.getFile, no existence check is made, so a missing path still
        // gives a File, which fromURL then finds to be neither a directory nor a file.
        String path = url.toExternalForm();
        if (path.startsWith("jar:")) {
            path = path.substring("jar:".length());
            if (path.contains("!")) path = path.substring(0, path.indexOf("!"));
        }
        if (!path.startsWith("file:")) {
            return null;
        }
        try {
            return new File(new URL(path).toURI());
        } catch (Exception e) {
            try {
                return new File(URLDecoder.decode(path.substring("file:".length()), "UTF-8"));
            } catch (Exception e2) {
                return null;
            }
        }
    }
}
