// Stand-in for the game's resource manager: a resource is a file on the class path under assets/; there are no resource packs.
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ResourcePackLoader {
    public Resource loadPack(ResourceLocation location) throws IOException {
        final String path = "assets/" + location.getResourcePath();
        if (ResourcePackLoader.class.getClassLoader().getResource(path) == null) {
            throw new FileNotFoundException(location.toString());
        }
        return new Resource() {
            @Override
            public InputStream getInputStream() {
                return ResourcePackLoader.class.getClassLoader().getResourceAsStream(path);
            }
        };
    }

    public interface Resource {
        InputStream getInputStream();
    }
}
