/*
 * Exposes one entry of a jar being read sequentially as a file-tree node whose stream reads from
 * the jar's shared input stream. The range cursorStart to cursorEnd bounds where this entry may
 * read, and every byte read advances the shared cursor, so the stream only works while that cursor
 * sits inside this entry's range.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;

public class JarZipEntryResource implements FileTree.FileTreeNode
{
    private final ZipEntry entry;
    private final JarInputDirectory jarInput;
    private final long cursorStart;
    private final long cursorEnd;

    public JarZipEntryResource(ZipEntry entry, JarInputDirectory jarInput, long cursorStart, long cursorEnd)
    {
        this.entry = entry;
        this.jarInput = jarInput;
        this.cursorStart = cursorStart;
        this.cursorEnd = cursorEnd;
    }

    public String getName()
    {
        String name = entry.getName();
        // Keeps the text after the last slash, e.g. "a/b/C.class" gives "C.class"; with no slash
        // lastIndexOf is -1 and the whole name is returned.
        return name.substring(name.lastIndexOf("/") + 1);
    }

    public String getRelativePath()
    {
        return entry.getName();
    }

    public InputStream openStream() throws IOException
    {
        return new InputStream()
        {
            @Override
            public int read() throws IOException
            {
                if (jarInput.cursor >= cursorStart && jarInput.cursor <= cursorEnd)
                {
                    int value = jarInput.inputStream.read();
                    jarInput.cursor++;
                    return value;
                }
                else
                {
                    throw new GameRuntimeException("could not read input stream, cursor beyond endInputStream");
                }
            }
        };
    }
}
