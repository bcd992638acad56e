// Stand-in for the graphics add-on's shader textures: with shaders off (DebugLog.isEnabled is false) they are never used; here they upload as the game does.
package unnamed;

public class ShaderTextures {
    public static void allocateTexture(int textureId, int width, int height, DynamicTexture texture) {
        TextureUtil.allocateTexture(textureId, width, height);
    }

    public static void uploadTexture(int textureId, int[] data, int width, int height, DynamicTexture texture) {
        TextureUtil.uploadTexture(textureId, data, width, height);
    }

    public static void uploadMipmap(int[][] data, int width, int height, int x, int y, boolean blur, boolean clamp) {
        TextureUtil.uploadMipmap(data, width, height, x, y, blur, clamp);
    }
}
