// Stand-in for the class-path scanning library's (org.reflections:reflections) util.Utils, under the name the first commit's copy of the library calls.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Small helpers of the class-path scan.
 */
public class StringUtils2 {

    /**
     * Closes the given stream, ignoring null and any IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException e) {
            // ignore that
        }
    }

    /**
     * True if the qualified member name is a constructor ("a.B.&lt;init&gt;(...)"), so the annotated
     * members split into constructors and the rest.
     */
    public static boolean isValid(String member) {
        return member != null && member.contains("<init>");
    }
}
