// Stand-in for the game's block-entity renderer dispatcher: the stand-in draws a block entity as its block's cube at the given offset.
package unnamed;

import org.lwjgl.opengl.GL11;

public class EntityRenderDispatcher {
    public static final EntityRenderDispatcher instance = new EntityRenderDispatcher();

    public void renderEntity(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
        GL11.glBegin(GL11.GL_QUADS);
        double[][] faces = {
            {0, 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1}, {0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0},
            {0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0}, {0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1},
            {0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0}, {1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1}};
        for (double[] f : faces) {
            for (int i = 0; i < 12; i += 3) {
                GL11.glVertex3d(x + f[i], y + f[i + 1], z + f[i + 2]);
            }
        }
        GL11.glEnd();
    }
}
