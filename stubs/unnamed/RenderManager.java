// Stand-in for the game's render manager: where the camera is (the view entity's feet) and where it looks, for drawing relative to it; its entity pass draws only the players' name tags.
package unnamed;

import org.lwjgl.opengl.GL11;

public class RenderManager {
    public static double renderPosX;
    public static double renderPosY;
    public static double renderPosZ;
    public static float playerViewX;
    public static float playerViewY;

    public static void setRenderPosition(Entity viewEntity) {
        renderPosX = viewEntity.posX;
        renderPosY = viewEntity.posY;
        renderPosZ = viewEntity.posZ;
        playerViewX = viewEntity.rotationPitch;
        playerViewY = viewEntity.rotationYaw;
    }

    /**
     * The stand-in draws no bodies. For each other living entity it posts the client's
     * EntityHolder event and, unless a listener cancels it, draws a player's own name tag above
     * its head, facing the camera.
     */
    public static void renderEntities(World world, Entity viewEntity, FontRenderer font) {
        for (Entity entity : world.loadedEntityList) {
            if (entity == viewEntity || !(entity instanceof EntityLivingBase) || EventBus.callEvent(new EntityHolder(entity)).isCancelled()) {
                continue;
            }
            if (entity instanceof EntityPlayer) {
                String name = ((EntityPlayer) entity).getName();
                int half = font.getStringWidth(name) / 2;
                GL11.glPushMatrix();
                GL11.glTranslated(entity.posX - renderPosX, entity.posY + entity.height + 0.5D - renderPosY, entity.posZ - renderPosZ);
                GL11.glRotatef(-playerViewY, 0.0F, 1.0F, 0.0F);
                GL11.glRotatef(playerViewX, 1.0F, 0.0F, 0.0F);
                GL11.glScalef(-0.025F, -0.025F, 0.025F);
                GL11.glDisable(GL11.GL_DEPTH_TEST);
                DrawUtils.drawRect(-half - 1, -1, half + 1, font.fontHeight, new java.awt.Color(0, 0, 0, 128));
                font.drawString(name, -half, 0, 0xFFFFFFFF);
                GL11.glEnable(GL11.GL_DEPTH_TEST);
                GL11.glPopMatrix();
            }
        }
    }
}
