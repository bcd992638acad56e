// Stand-in for the game's block texture atlas; the stand-in atlas holds no sprites.
package unnamed;

public class TextureMap {
    public static final ResourceLocation locationBlocksTexture = new ResourceLocation("textures/atlas/blocks.png");

    public Path getAtlasSprite(String name) {
        return null;
    }

    public int getMaxSpriteIndex() {
        return 0;
    }
}
