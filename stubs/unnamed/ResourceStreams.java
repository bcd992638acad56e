// Stand-in for the 2D library's resource loader (org.newdawn.slick.util.ResourceLoader).
package unnamed;

import java.io.InputStream;

import org.newdawn.slick.util.ResourceLoader;

public class ResourceStreams {
    public static InputStream open(String ref) {
        return ResourceLoader.getResourceAsStream(ref);
    }
}
