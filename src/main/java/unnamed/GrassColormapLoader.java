/*
 * Each time resources reload, reads the grass colormap image's pixels through the resource manager
 * and sets them as ColorLookup's color table.
 */
package unnamed;

import java.io.IOException;

public class GrassColormapLoader implements EntityListener {
    private static final ResourceLocation GRASS_TEXTURE = new ResourceLocation("textures/colormap/grass.png");

    @Override
    public void onResourcesReloaded(ResourcePackLoader resourceManager) {
        try {
            ColorLookup.setColorTable(ImageLoader.readPixels(resourceManager, GRASS_TEXTURE));
        } catch (IOException e) {
            // an unreadable colormap leaves the current color table unchanged
        }
    }
}
