// Stand-in for the game's world renderer (the game instance's entityRenderer): sets up the camera at the player's eyes for drawing relative to the player's feet, and holds the map item renderer.
package unnamed;

import org.lwjgl.opengl.GL11;

public class GameRenderer {
    private final Minecraft2 game;

    public GameRenderer(Minecraft2 game) {
        this.game = game;
    }

    /**
     * Sets up the projection and the view from the player's eyes, as the frame drew the world.
     */
    public void setupCameraTransform(float partialTicks, int pass) {
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        float aspect = this.game.displayWidth / (float) this.game.displayHeight;
        GL11.glFrustum(-0.05F * aspect, 0.05F * aspect, -0.05F, 0.05F, 0.05F, 256.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glRotatef(Minecraft2.player.rotationPitch, 1, 0, 0);
        GL11.glRotatef(Minecraft2.player.rotationYaw + 180.0F, 0, 1, 0);
        GL11.glTranslated(0.0D, -1.62D, 0.0D);
    }

    private MapItemRenderer mapItemRenderer;

    private Object mapContext;

    /**
     * The map renderer; made again in a new window, as its textures went with the old one.
     */
    public MapItemRenderer getMapItemRenderer() {
        if (this.mapItemRenderer == null || this.mapContext != org.lwjgl.opengl.GLContext.getCapabilities()) {
            this.mapContext = org.lwjgl.opengl.GLContext.getCapabilities();
            this.mapItemRenderer = new MapItemRenderer(this.game.getTextureManager());
        }
        return this.mapItemRenderer;
    }
}
