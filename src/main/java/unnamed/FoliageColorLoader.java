/*
 * On each resource reload, reads the foliage colour map's pixels and hands them to BlockConstants.
 * If reading throws IOException, the setter is skipped and the reload carries on.
 */
package unnamed;

import java.io.IOException;

public class FoliageColorLoader implements EntityListener {
    private static final ResourceLocation foliageTexture = new ResourceLocation("textures/colormap/foliage.png");

    @Override
    public void onResourcesReloaded(ResourcePackLoader resourceManager) {
        try {
            BlockConstants.setFoliageTexture(ImageLoader.readPixels(resourceManager, foliageTexture));
        } catch (IOException e) {
        }
    }
}
