package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Tracer mode of Esp: draws a line in the module's colour from the player's eyes to every other
 * entity, seen through walls.
 */
public class TracerModule extends ModeOption<EspModule> {
    public TracerModule(EspModule parent) {
        super(parent, "Tracer");
    }

    @MethodAnnotation
    public void onRender(MinecartSpawnerSubtype event) {
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glLineWidth(2.0F);
        GL11.glColor3ub(this.parent.redSetting.getValue().byteValue(), this.parent.greenSetting.getValue().byteValue(),
                this.parent.blueSetting.getValue().byteValue());
        GL11.glBegin(GL11.GL_LINES);
        for (Entity entity : Minecraft2.world.loadedEntityList) {
            if (entity != this.player) {
                GL11.glVertex3d(this.player.posX - RenderManager.renderPosX, this.player.posY + 1.62D - RenderManager.renderPosY, this.player.posZ - RenderManager.renderPosZ);
                GL11.glVertex3d(entity.posX - RenderManager.renderPosX, entity.posY + entity.height / 2.0F - RenderManager.renderPosY, entity.posZ - RenderManager.renderPosZ);
            }
        }
        GL11.glEnd();
        GL11.glPopAttrib();
    }
}
