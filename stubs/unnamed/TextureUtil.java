// Stand-in for the game's texture helper: reads an image, allocates a texture of a size and uploads ARGB pixels or an image into it, nearest filtering; GL is told the binding again, as the stand-in's fonts bind past GlStateCache.
package unnamed;

import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class TextureUtil {
    public static void allocateTexture(int textureId, int width, int height) {
        GlStateCache.bindTexture(textureId);
        GlStateCache.rebindCurrentTexture();
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, (IntBuffer) null);
    }

    public static void uploadTexture(int textureId, int[] data, int width, int height) {
        GlStateCache.bindTexture(textureId);
        GlStateCache.rebindCurrentTexture();
        IntBuffer buffer = BufferUtils.createIntBuffer(width * height);
        buffer.put(data, 0, width * height).flip();
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, width, height, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
    }

    /**
     * Uploads the first level of the frame at the given place in the bound texture.
     */
    public static void uploadMipmap(int[][] data, int width, int height, int x, int y, boolean blur, boolean clamp) {
        // Only data[0] is uploaded here and blur and clamp are ignored, where the game's helper
        // uploads every mipmap level in the array, each at half the size of the last, and sets
        // filtering and clamping from the flags.
        IntBuffer buffer = BufferUtils.createIntBuffer(width * height);
        buffer.put(data[0], 0, width * height).flip();
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, x, y, width, height, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
    }

    public static java.awt.image.BufferedImage readImage(java.io.InputStream stream) throws java.io.IOException {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(stream);
            // The game's reader returns null here instead of throwing.
            if (image == null) {
                throw new java.io.IOException("not an image");
            }
            return image;
        } finally {
            stream.close();
        }
    }

    /**
     * Makes the texture the image's size and uploads the image into it.
     */
    public static void uploadTexture(int textureId, java.awt.image.BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] data = new int[width * height];
        image.getRGB(0, 0, width, height, data, 0, width);
        allocateTexture(textureId, width, height);
        uploadTexture(textureId, data, width, height);
    }
}
