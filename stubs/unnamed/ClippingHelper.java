// Stand-in for the game's view frustum clipping helper: the six planes of the current GL projection times modelview, and a box test against them.
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class ClippingHelper {
    private final float[][] planes = new float[6][4];

    /**
     * The frustum of the matrices GL holds now.
     */
    public static ClippingHelper createDefault() {
        FloatBuffer projection = BufferUtils.createFloatBuffer(16);
        FloatBuffer modelview = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, projection);
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelview);
        float[] p = new float[16];
        float[] m = new float[16];
        projection.get(p);
        modelview.get(m);
        float[] c = new float[16];
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) {
                    sum += p[k * 4 + row] * m[col * 4 + k];
                }
                c[col * 4 + row] = sum;
            }
        }
        ClippingHelper helper = new ClippingHelper();
        for (int i = 0; i < 6; i++) {
            int row = i / 2;
            float sign = i % 2 == 0 ? 1 : -1;
            for (int col = 0; col < 4; col++) {
                helper.planes[i][col] = c[col * 4 + 3] + sign * c[col * 4 + row];
            }
        }
        return helper;
    }

    /**
     * False only where the box lies wholly outside one of the planes.
     */
    public boolean intersects(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        for (float[] plane : this.planes) {
            double x = plane[0] > 0 ? maxX : minX;
            double y = plane[1] > 0 ? maxY : minY;
            double z = plane[2] > 0 ? maxZ : minZ;
            if (plane[0] * x + plane[1] * y + plane[2] * z + plane[3] < 0) {
                return false;
            }
        }
        return true;
    }
}
