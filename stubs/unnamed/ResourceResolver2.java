// Stand-in for the 2D library's resource location (org.newdawn.slick.util.ResourceLocation) under the names the library's copy uses.
package unnamed;

import java.io.InputStream;
import java.net.URL;

import org.newdawn.slick.util.ResourceLocation;

public interface ResourceResolver2 extends ResourceLocation {
    URL getResourceUrl(String name);

    InputStream getResourceStream(String name);

    default URL getResource(String name) {
        return getResourceUrl(name);
    }

    default InputStream getResourceAsStream(String name) {
        return getResourceStream(name);
    }
}
