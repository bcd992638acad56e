/*
 * Sets up fixed-function OpenGL lighting from two directional vectors, switching state through
 * GlStateCache and setting per-light parameters through GL11. enableLighting turns lighting, both
 * lights and color material on, then uploads each light's vector and colour values;
 * restoreTextureState switches the same four flags off. setupGuiLighting runs enableLighting under
 * a temporary rotation and then restores the matrix. Every parameter upload reuses one static
 * FloatBuffer.
 */
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

public class RenderHelper {

    /**
     * One shared 16-float direct buffer; each fill overwrites it, and each GL call reads it before
     * the next fill.
     */
    private static FloatBuffer colorBuffer = SlotHelper.createDirectFloatBuffer(16);

    /**
     * Light 1's vector is light 0's with x and z negated; both are normalized once, at class load.
     */
    private static final Vec3 light0Direction = (new Vec3(0.20000000298023224D, 1.0D, -0.699999988079071D)).normalize();

    private static final Vec3 light1Direction = (new Vec3(-0.20000000298023224D, 1.0D, 0.699999988079071D)).normalize();

    public static void restoreTextureState() {
        GlStateCache.disableLighting();
        GlStateCache.disableLight(0);
        GlStateCache.disableLight(1);
        GlStateCache.disableColorMaterial();
    }

    public static void enableLighting() {
        GlStateCache.enableLighting();
        GlStateCache.enableLight(0);
        GlStateCache.enableLight(1);
        GlStateCache.enableColorMaterial();
        GlStateCache.colorMaterial(1032, 5634);
        float ambient = 0.4F;
        float diffuse = 0.6F;
        float specular = 0.0F;
        GL11.glLight(16384, 4611, toFloatBuffer(light0Direction.xCoord, light0Direction.yCoord, light0Direction.zCoord, 0.0D));
        GL11.glLight(16384, 4609, fillColorBuffer(diffuse, diffuse, diffuse, 1.0F));
        GL11.glLight(16384, 4608, fillColorBuffer(0.0F, 0.0F, 0.0F, 1.0F));
        GL11.glLight(16384, 4610, fillColorBuffer(specular, specular, specular, 1.0F));
        GL11.glLight(16385, 4611, toFloatBuffer(light1Direction.xCoord, light1Direction.yCoord, light1Direction.zCoord, 0.0D));
        GL11.glLight(16385, 4609, fillColorBuffer(diffuse, diffuse, diffuse, 1.0F));
        GL11.glLight(16385, 4608, fillColorBuffer(0.0F, 0.0F, 0.0F, 1.0F));
        GL11.glLight(16385, 4610, fillColorBuffer(specular, specular, specular, 1.0F));
        GlStateCache.shadeModel(7424);
        GL11.glLightModel(2899, fillColorBuffer(ambient, ambient, ambient, 1.0F));
    }

    private static FloatBuffer toFloatBuffer(double x, double y, double z, double w) {
        // Narrows the doubles to float; the w of 0 is passed through unchanged.
        return fillColorBuffer((float) x, (float) y, (float) z, (float) w);
    }

    private static FloatBuffer fillColorBuffer(float red, float green, float blue, float alpha) {
        // clear then flip leaves position 0 and limit 4, so GL reads exactly the four values just
        // written.
        colorBuffer.clear();
        colorBuffer.put(red).put(green).put(blue).put(alpha);
        colorBuffer.flip();
        return colorBuffer;
    }

    public static void setupGuiLighting() {
        GlStateCache.pushMatrix();
        // Rotates -30 degrees about y, then 165 degrees about x, so enableLighting uploads the
        // light vectors under this rotated matrix.
        GlStateCache.rotate(-30.0F, 0.0F, 1.0F, 0.0F);
        GlStateCache.rotate(165.0F, 1.0F, 0.0F, 0.0F);
        enableLighting();
        GlStateCache.popMatrix();
    }

}
