/*
 * Handles one render event by drawing a batch of GL line segments. All GL attributes are pushed
 * before texturing, depth testing and lighting are turned off, and popped afterwards, so the rest
 * of the frame's drawing keeps its state. Every vertex is a world position minus the render
 * manager's camera offset.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Tracer mode of Esp: draws a line in the module's colour from the middle of the player's view to
 * every other entity, seen through walls.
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
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glLineWidth(2.0F);
        // byteValue keeps the low 8 bits of each colour setting, which glColor3ub reads as an
        // unsigned 0..255 channel.
        GL11.glColor3ub(this.parent.redSetting.getValue().byteValue(), this.parent.greenSetting.getValue().byteValue(),
                this.parent.blueSetting.getValue().byteValue());
        // The lines start one block ahead of the eyes, in the middle of the view.
        double yaw = Math.toRadians(this.player.rotationYaw);
        double pitch = Math.toRadians(this.player.rotationPitch);
        // The unit look vector from yaw and pitch: yaw 0 and pitch 0 give (0, 0, 1), and pitch 90,
        // looking straight down, gives (0, -1, 0).
        double lookX = -Math.sin(yaw) * Math.cos(pitch);
        double lookY = -Math.sin(pitch);
        double lookZ = Math.cos(yaw) * Math.cos(pitch);
        GL11.glBegin(GL11.GL_LINES);
        for (Entity entity : Minecraft2.world.loadedEntityList) {
            if (entity != this.player) {
                GL11.glVertex3d(this.player.posX + lookX - RenderManager.renderPosX, this.player.posY + 1.62D + lookY - RenderManager.renderPosY, this.player.posZ + lookZ - RenderManager.renderPosZ);
                // The end point is at the entity's middle height, posY plus half its height.
                GL11.glVertex3d(entity.posX - RenderManager.renderPosX, entity.posY + entity.height / 2.0F - RenderManager.renderPosY, entity.posZ - RenderManager.renderPosZ);
            }
        }
        GL11.glEnd();
        GL11.glPopAttrib();
    }
}
