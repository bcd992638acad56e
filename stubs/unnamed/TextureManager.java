// Stand-in for the game's texture manager: loads each texture once, through the game's resource manager (its packs), and binds it; where the art is missing, the blank placeholder image (textures/blank.png) in its place.
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TextureManager {
    private ResourceLocation boundTexture;

    public void bindTexture(ResourceLocation location) {
        this.boundTexture = location;
        // The game's manager binds without checking for a window; here a bind with no display only
        // records the name.
        if (org.lwjgl.opengl.Display.isCreated()) {
            this.checkContext();
            AbstractTexture texture = this.textures.get(location);
            if (texture == null) {
                texture = location.equals(TextureMap.locationBlocksTexture) ? Minecraft2.getMinecraft().getTextureMap() : new SimpleTexture(location);
                this.loadTexture(location, texture);
            }
            GlStateCache.bindTexture(this.textures.get(location).getGlTextureId());
            // The stand-in's fonts bind their textures past the cache, so GL is told again.
            GlStateCache.rebindCurrentTexture();
        }
    }

    public ResourceLocation getBoundTexture() {
        return this.boundTexture;
    }

    private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<ResourceLocation, AbstractTexture>();
    private final Map<String, Integer> dynamicTextureCounts = new HashMap<String, Integer>();
    private DynamicTexture missingTexture;

    /**
     * Loads the texture and keeps it under the name; one that cannot load is replaced by the
     * placeholder. False where the placeholder took its place.
     */
    public boolean loadTexture(ResourceLocation location, AbstractTexture texture) {
        this.checkContext();
        try {
            texture.loadTexture(Minecraft2.getMinecraft().getResourceManager());
            this.textures.put(location, texture);
            return true;
        } catch (IOException e) {
            this.textures.put(location, this.getMissingTexture());
            return false;
        }
    }

    public AbstractTexture getTexture(ResourceLocation location) {
        return this.textures.get(location);
    }

    public DynamicTexture getMissingTexture() {
        this.checkContext();
        if (this.missingTexture == null) {
            try {
                // The game draws its missing texture in code as a checkerboard; here it is read
                // from a bundled image, and a missing image throws.
                this.missingTexture = new DynamicTexture(TextureUtil.readImage(TextureManager.class.getClassLoader().getResourceAsStream("textures/blank.png")));
            } catch (IOException e) {
                throw new IllegalStateException("the placeholder image textures/blank.png is missing", e);
            }
        }
        return this.missingTexture;
    }

    /**
     * Keeps a texture made in memory under a new name made from the given one.
     */
    public ResourceLocation getDynamicTextureLocation(String name, DynamicTexture texture) {
        Integer count = this.dynamicTextureCounts.get(name);
        count = count == null ? 1 : count + 1;
        this.dynamicTextureCounts.put(name, count);
        ResourceLocation location = new ResourceLocation(String.format("dynamic/%s_%d", name, count));
        this.loadTexture(location, texture);
        return location;
    }

    public void deleteTexture(ResourceLocation location) {
        AbstractTexture texture = this.textures.remove(location);
        if (texture != null && texture != this.missingTexture) {
            texture.deleteGlTexture();
        }
    }

    private Object context;

    /**
     * Textures made in a window since closed have lost their GL names with it.
     */
    private void checkContext() {
        // The game's manager has no such check and never clears its textures on a context change.
        Object current = org.lwjgl.opengl.GLContext.getCapabilities();
        if (current != this.context) {
            this.textures.clear();
            this.missingTexture = null;
            this.context = current;
        }
    }
}
