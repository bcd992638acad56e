// Stand-in for the game's base of file resource packs: a resource name is "assets/<namespace>/<path>" under the pack's file, the pack is named after the file, its image is its pack.png, its metadata is not read.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class AbstractResourcePack implements ResourcePack {
    private static final Logger LOGGER = LogManager.getLogger();
    protected final File resourcePackFile;

    public AbstractResourcePack(File resourcePackFile) {
        this.resourcePackFile = resourcePackFile;
    }

    private static String locationToName(ResourceLocation location) {
        // The namespace is always minecraft here, whatever the location holds, whereas the game's
        // pack puts the location's own namespace into this path.
        return "assets/minecraft/" + location.getResourcePath();
    }

    protected abstract InputStream getInputStreamByName(String name) throws IOException;

    protected abstract boolean hasResourceName(String name);

    public InputStream openStream(ResourceLocation location) throws IOException {
        return this.getInputStreamByName(locationToName(location));
    }

    public boolean hasResource(ResourceLocation location) {
        return this.hasResourceName(locationToName(location));
    }

    protected String getRelativeName(File base, File file) {
        return base.toURI().relativize(file.toURI()).getPath();
    }

    protected void logInvalidName(String name) {
        LOGGER.warn("Resource pack {}: invalid name {}, upper case letters are not allowed", this.resourcePackFile, name);
    }

    /**
     * Always null here, where the game's pack reads the section from its pack.mcmeta.
     */
    public MetadataSection getResource(MetadataSerializer serializer, String sectionName) throws IOException {
        return null;
    }

    public BufferedImage getBufferedImage() throws IOException {
        return ImageIO.read(this.getInputStreamByName("pack.png"));
    }

    public String getPackName() {
        return this.resourcePackFile.getName();
    }
}
