/*
 * Read access to a pack's resource streams, namespaces, metadata sections, image and name.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public interface ResourcePack {
    InputStream openStream(ResourceLocation location) throws IOException;
    
    boolean hasResource(ResourceLocation location);

    Set getNamespaces();

    MetadataSection getResource(MetadataSerializer serializer, String sectionName) throws IOException;
    
    BufferedImage getBufferedImage() throws IOException;

    String getPackName();
}
