// Stand-in for the game's lighting helper: GL lighting on for an item drawn in the world, and texturing back on after it.
package unnamed;

public class RenderHelper {
    public static void enableLighting() {
        GlStateCache.enableLighting();
        GlStateCache.enableColorMaterial();
    }

    public static void restoreTextureState() {
        GlStateCache.disableLighting();
        GlStateCache.disableColorMaterial();
        GlStateCache.enableTexture2D();
    }
}
