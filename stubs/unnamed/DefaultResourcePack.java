// Stand-in for the game's default resource pack: the files on the class path under assets/minecraft/.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

public class DefaultResourcePack implements ResourcePack {
    private static String name(ResourceLocation location) {
        // The location's namespace is ignored, where the game's pack puts it in the path after
        // assets/.
        return "assets/minecraft/" + location.getResourcePath();
    }

    public InputStream openStream(ResourceLocation location) throws IOException {
        InputStream stream = DefaultResourcePack.class.getClassLoader().getResourceAsStream(name(location));
        if (stream == null) {
            throw new FileNotFoundException(location.toString());
        }
        return stream;
    }

    public boolean hasResource(ResourceLocation location) {
        return DefaultResourcePack.class.getClassLoader().getResource(name(location)) != null;
    }

    public Set getNamespaces() {
        return Collections.singleton("minecraft");
    }

    public MetadataSection getResource(MetadataSerializer serializer, String sectionName) {
        return null;
    }

    /**
     * Always null here, where the game's default pack reads its pack.png from the class path.
     */
    public BufferedImage getBufferedImage() {
        return null;
    }

    public String getPackName() {
        return "Default";
    }
}
