// Stand-in for the graphics add-on's texture debugging: off (DebugLog.isDebugEnabled is false); binding goes to the texture manager.
package unnamed;

public class RenderDebug {
    public static ResourceLocation currentTexture;

    public static void bindTexture(TextureManager textureManager, ResourceLocation location) {
        currentTexture = location;
        textureManager.bindTexture(location);
    }
}
