package unnamed;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileType;

import unnamed.FileTree.FileTreeNode;
import unnamed.FileTree.FileTreeRoot;

/**
 * Holds file tree implementations backed by Apache VFS.
 *
 */
public interface FileTreeSource {

    /**
     * Implements the FileTreeRoot interface backed by an Apache VFS
     * FileObject.
     */
    static class VfsRootSource implements FileTreeRoot {

        /**
         * Entries report their relative paths against this object, and close() releases it.
         */
        private final FileObject root;

        public VfsRootSource(FileObject file) {
            this.root = file;
        }

        public String getPath2() {
            try {
                return root.getURL().getPath();
            } catch (FileSystemException e) {
                // Checked VFS errors are rethrown unchecked because the interface method declares
                // none.
                throw new RuntimeException(e);
            }
        }

        /**
         * Each call to iterator() starts a fresh walk from the root, so the returned Iterable can
         * be traversed more than once.
         */
        public Iterable<FileTreeNode> listEntries() {
            return new Iterable<FileTreeNode>() {
                public Iterator<FileTreeNode> iterator() {
                    return new VfsTreeIterator();
                }
            };
        }

        public void close() {
            try {
                root.close();
            } catch (FileSystemException e) {
                // ignore that
            }
        }

        /**
         * Depth-first walk on an explicit stack. Folders are expanded but never returned; only
         * non-folder files come out. Children are popped in reverse of the order getChildren
         * listed them.
         */
        private class VfsTreeIterator extends AbstractIterator<FileTreeNode> {

            final Stack<FileObject> pending = new Stack<FileObject>();

            /**
             * The root's children are listed when the iterator is created, so a listing failure on
             * the root surfaces from iterator() rather than from hasNext().
             */
            private VfsTreeIterator() {
                pushChildren(root);
            }

            @Override
            protected FileTreeNode computeNext() {
                return computeNextEntry();
            }

            private FileTreeNode computeNextEntry() {
                FileObject file;
                // Keeps popping past folders, including empty ones, until a non-folder turns up or
                // the stack runs out.
                while (!pending.isEmpty()) {
                    file = pending.pop();
                    try {
                        if (isFolder(file)) {
                            pushChildren(file);
                            continue;
                        } else {
                            return newEntry(file);
                        }
                    } catch (FileSystemException e) {
                        // Iterator methods cannot throw checked exceptions, so the error is
                        // wrapped.
                        throw new RuntimeException(e);
                    }
                }
                return endOfData();
            }

            private VfsFileEntry newEntry(FileObject file) {
                return new VfsFileEntry(root, file);
            }

            private boolean pushChildren(FileObject file) {
                return pending.addAll(listChildren(file));
            }

            private boolean isFolder(FileObject file) throws FileSystemException {
                return file.getType() == FileType.FOLDER;
            }

            protected List<FileObject> listChildren(FileObject file) {
                try {
                    FileObject[] files = file.getChildren();
                    // A null children array is treated as a folder with no children.
                    return (files != null) ? Lists.newArrayList(files) : new ArrayList<FileObject>();
                } catch (FileSystemException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Represents a FileTreeNode of a VFS file
     */
    static class VfsFileEntry implements FileTreeNode {

        private final FileObject root;
        private final FileObject file;

        /**
         * Construct a FileTreeNode for a file below a root FileObject
         *
         * @param root the root the relative path is taken from
         * @param file the file this entry stands for
         */
        public VfsFileEntry(FileObject root, FileObject file) {
            this.root = root;
            this.file = file;
        }

        /**
         * Get the name of the FileObject
         * @return A string representing the name of the object
         */
        public String getName() {
            return this.file.getName().getBaseName();
        }

        /**
         * Returns the path of the file relative to the root, with / as a separator
         * @return A string representing the relative path of the file, or null if it is not below the root
         */
        public String getRelativePath() {
            // Backslashes are turned into forward slashes so callers always see / as the
            // separator.
            String filepath = this.file.getName().getPath().replace("\\", "/");

            // For example, root "/a/b" and file "/a/b/c/d.txt" give "c/d.txt". The +1 drops the
            // separator after the root path, unless the root path already ends in one.
            String rootPath = this.root.getName().getPath();
            if (filepath.startsWith(rootPath)) {
                return filepath.substring(rootPath.length() + (rootPath.endsWith("/") ? 0 : 1));
            }

            return null;
        }

        /**
         * Get a stream handle for reading the file's content
         *
         * @return An InputStream from the file
         * @throws IOException if the content cannot be opened
         */
        public InputStream openStream() throws IOException {
            return this.file.getContent().getInputStream();
        }
    }
}
