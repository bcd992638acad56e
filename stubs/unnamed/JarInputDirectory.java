// Stand-in for the class-path scanning library's (org.reflections:reflections) vfs.JarInputDir, under the name the first commit's copy of the library calls.
package unnamed;

import com.google.common.collect.AbstractIterator;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.jar.JarInputStream;
import java.util.zip.ZipEntry;

/**
 * A jar read in one pass as a stream. Each entry must be read before the iteration moves on;
 * {@link JarZipEntryResource} checks the {@link #cursor} against its own range, so an entry that
 * was left behind can no longer be read.
 */
public class JarInputDirectory implements FileTree.FileTreeRoot {

    private final URL url;
    /** the stream of the walk in progress */
    JarInputStream inputStream;
    /** counts the bytes read; set to the start of each entry's range when the walk reaches it */
    long cursor = 0;
    private long nextCursor = 0;

    public JarInputDirectory(URL url) {
        this.url = url;
    }

    public String getPath2() {
        return url.getPath();
    }

    public Iterable<FileTree.FileTreeNode> listEntries() {
        return new Iterable<FileTree.FileTreeNode>() {
            public Iterator<FileTree.FileTreeNode> iterator() {
                return new AbstractIterator<FileTree.FileTreeNode>() {
                    {
                        try {
                            inputStream = new JarInputStream(url.openConnection().getInputStream());
                        } catch (Exception e) {
                            throw new GameRuntimeException("could not open url connection", e);
                        }
                    }

                    protected FileTree.FileTreeNode computeNext() {
                        while (true) {
                            try {
                                ZipEntry entry = inputStream.getNextJarEntry();
                                if (entry == null) {
                                    return endOfData();
                                }
                                if (entry.isDirectory()) {
                                    continue;
                                }
                                // an unknown size gives the largest zip entry size
                                long size = entry.getSize();
                                if (size < 0) size = 0xffffffffL;
                                // the ranges of two entries never overlap; one more byte reads the end of the entry
                                cursor = nextCursor;
                                nextCursor += size + 1;
                                return new JarZipEntryResource(entry, JarInputDirectory.this, cursor, cursor + size);
                            } catch (IOException e) {
                                throw new GameRuntimeException("could not get next zip entry", e);
                            }
                        }
                    }
                };
            }
        };
    }

    public void close() {
        StringUtils2.closeQuietly(inputStream);
    }
}
