// Stand-in for the game's resource manager: a resource by name, from the packs it holds.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ResourcePackLoader {
    Resource loadPack(ResourceLocation location) throws IOException;

    interface Resource {
        InputStream getInputStream();
    }
}
