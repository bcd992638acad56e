package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Box mode of Esp: fills the box of every other entity with the module's colour at its opacity,
 * seen through walls.
 */
public class BoxModule extends ModeOption<EspModule> {
    public BoxModule(EspModule parent) {
        super(parent, "Box");
    }

    @MethodAnnotation
    public void onRender(MinecartSpawnerSubtype event) {
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4ub(this.parent.redSetting.getValue().byteValue(), this.parent.greenSetting.getValue().byteValue(),
                this.parent.blueSetting.getValue().byteValue(), this.parent.opacitySetting.getValue().byteValue());
        for (Entity entity : Minecraft2.world.loadedEntityList) {
            if (entity != this.player) {
                AxisAlignedBox box = entity.getBoundingBox().shift(-RenderManager.renderPosX, -RenderManager.renderPosY, -RenderManager.renderPosZ);
                drawBox(box);
            }
        }
        GL11.glPopAttrib();
    }

    private static void drawBox(AxisAlignedBox b) {
        GL11.glBegin(GL11.GL_QUADS);
        double[][] faces = {
            {b.minX, b.minY, b.minZ, b.maxX, b.minY, b.minZ, b.maxX, b.minY, b.maxZ, b.minX, b.minY, b.maxZ},
            {b.minX, b.maxY, b.minZ, b.minX, b.maxY, b.maxZ, b.maxX, b.maxY, b.maxZ, b.maxX, b.maxY, b.minZ},
            {b.minX, b.minY, b.minZ, b.minX, b.maxY, b.minZ, b.maxX, b.maxY, b.minZ, b.maxX, b.minY, b.minZ},
            {b.minX, b.minY, b.maxZ, b.maxX, b.minY, b.maxZ, b.maxX, b.maxY, b.maxZ, b.minX, b.maxY, b.maxZ},
            {b.minX, b.minY, b.minZ, b.minX, b.minY, b.maxZ, b.minX, b.maxY, b.maxZ, b.minX, b.maxY, b.minZ},
            {b.maxX, b.minY, b.minZ, b.maxX, b.maxY, b.minZ, b.maxX, b.maxY, b.maxZ, b.maxX, b.minY, b.maxZ}};
        for (double[] f : faces) {
            for (int i = 0; i < 12; i += 3) {
                GL11.glVertex3d(f[i], f[i + 1], f[i + 2]);
            }
        }
        GL11.glEnd();
    }
}
