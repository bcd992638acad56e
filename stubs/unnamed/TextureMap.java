// Stand-in for the game's block texture atlas; the stand-in atlas holds only the compass sprite.
package unnamed;

public class TextureMap {
    public static final ResourceLocation locationBlocksTexture = new ResourceLocation("textures/atlas/blocks.png");

    private final CompassTexture compass = new CompassTexture("items/compass");

    /**
     * The animated compass; the stand-in atlas holds no other sprite.
     */
    public Path getAtlasSprite(String name) {
        return name.equals(CompassTexture.compassName) ? this.compass : null;
    }

    public int getMaxSpriteIndex() {
        return 0;
    }
}
