// Stand-in for the game's OpenGL helper: texture units, separate blending and lightmap coordinates, handed to LWJGL.
package unnamed;

import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;

public class GlHelper {
    public static int defaultTexUnit = GL13.GL_TEXTURE0;
    public static int lightmapTexUnit = GL13.GL_TEXTURE1;

    public static void blendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
        GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
    }

    public static void setActiveTexture(int texture) {
        GL13.glActiveTexture(texture);
    }

    public static void setLightmapCoords(int target, float x, float y) {
        GL13.glMultiTexCoord2f(target, x, y);
    }
}
