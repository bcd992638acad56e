// Stand-in for the game's block texture atlas: a 16 by 16 texture holding only the compass sprite, whose 32 frames (a needle turned a step further each, standing in for the missing art) its tick animates.
package unnamed;

public class TextureMap extends AbstractTexture {
    public static final ResourceLocation locationBlocksTexture = new ResourceLocation("textures/atlas/blocks.png");

    private final CompassTexture compass = new CompassTexture("items/compass");

    /**
     * The animated compass; the stand-in atlas holds no other sprite.
     */
    public Path getAtlasSprite(String name) {
        // Unknown names give null here, where the game's atlas returns its missing-texture sprite.
        return name.equals(CompassTexture.compassName) ? this.compass : null;
    }

    public int getMaxSpriteIndex() {
        return 0;
    }

    /**
     * Makes the atlas texture with the compass's frames, drawn here for want of the game's art,
     * and its first frame in place.
     */
    @Override
    public void loadTexture(ResourcePackLoader resourceManager) {
        this.compass.framesTextureData.clear();
        for (int frame = 0; frame < 32; frame++) {
            // Frame 16 points up, ahead, where the compass turns it when the spawn lies ahead.
            double angle = frame * Math.PI * 2.0D / 32.0D + Math.PI;
            int[] pixels = new int[16 * 16];
            for (int i = 0; i < pixels.length; i++) {
                double dx = i % 16 - 7.5D;
                double dy = i / 16 - 7.5D;
                pixels[i] = dx * dx + dy * dy < 56.0D ? 0xFF9A9A9A : 0;
            }
            for (int step = 0; step <= 6; step++) {
                int x = (int) Math.round(7.5D + Math.sin(angle) * step);
                int y = (int) Math.round(7.5D - Math.cos(angle) * step);
                pixels[y * 16 + x] = 0xFFD00000;
            }
            this.compass.framesTextureData.add(new int[][] {pixels});
        }
        TextureUtil.allocateTexture(this.getGlTextureId(), 16, 16);
        TextureUtil.uploadTexture(this.getGlTextureId(), this.compass.framesTextureData.get(0)[0], 16, 16);
    }

    /**
     * One tick of the animated sprites, uploaded into the atlas once it is made.
     */
    public void updateAnimations() {
        if (this.glTextureId != -1 && org.lwjgl.opengl.Display.isCreated()) {
            GlStateCache.bindTexture(this.glTextureId);
            GlStateCache.rebindCurrentTexture();
            this.compass.updateAnimation();
        }
    }
}
