// Stand-in for the game's renderers of the entities the first commit has none for (villagers, the dragon, arrows, crystals, primed TNT, thrown potions, …): a box of the entity's size, turned with it, in a colour of its kind.
package unnamed;

import org.lwjgl.opengl.GL11;

public class BoxRenderer extends EntityRenderer {
    public BoxRenderer(RenderManager renderManager) {
        super(renderManager);
    }

    /**
     * The game's renderers draw each entity's textured model; this stub draws an untextured box
     * coloured from a hash of the class name, and getEntityTexture always gives null.
     */
    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        float half = Math.max(entity.width, 0.25F) / 2.0F;
        float height = Math.max(entity.height, 0.25F);
        int colour = entity.getClass().getName().hashCode() | 0x404040;
        GlStateCache.pushMatrix();
        GlStateCache.translate((float) x, (float) y, (float) z);
        GlStateCache.rotate(-yaw, 0.0F, 1.0F, 0.0F);
        GlStateCache.disableTexture2D();
        GlStateCache.color((colour >> 16 & 255) / 255.0F, (colour >> 8 & 255) / 255.0F, (colour & 255) / 255.0F, 1.0F);
        GL11.glBegin(GL11.GL_QUADS);
        // Each face with its normal, for the entity light.
        float[][] faces = {
            {0, -1, 0, -1, 0, -1, 1, 0, -1, 1, 0, 1, -1, 0, 1},
            {0, 1, 0, -1, 1, 1, 1, 1, 1, 1, 1, -1, -1, 1, -1},
            {0, 0, -1, -1, 0, -1, -1, 1, -1, 1, 1, -1, 1, 0, -1},
            {0, 0, 1, 1, 0, 1, 1, 1, 1, -1, 1, 1, -1, 0, 1},
            {-1, 0, 0, -1, 0, 1, -1, 1, 1, -1, 1, -1, -1, 0, -1},
            {1, 0, 0, 1, 0, -1, 1, 1, -1, 1, 1, 1, 1, 0, 1}};
        for (float[] face : faces) {
            GL11.glNormal3f(face[0], face[1], face[2]);
            for (int i = 3; i < 15; i += 3) {
                GL11.glVertex3f(face[i] * half, face[i + 1] * height, face[i + 2] * half);
            }
        }
        GL11.glEnd();
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateCache.enableTexture2D();
        GlStateCache.popMatrix();
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return null;
    }
}
