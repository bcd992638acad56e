/*
 * Uploads a BufferedImage as a texture. It makes an id, binds it, turns the image into a byte
 * buffer through ImageData, records the image and texture sizes on a GlTexture, sets parameters
 * and uploads. The two short overloads fix the target and format and use one filter for both
 * minify and magnify. The texture is still bound when the method returns.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.ByteBuffer;

public class TextureUploader {
    public static Sized uploadTexture(String resourceName, BufferedImage resourceImage) throws IOException {
        return uploadTextureFull(resourceName, resourceImage, 3553, 6408, 9729, 9729);
    }

    public static Sized uploadTexture(String resourceName, BufferedImage resourceImage, int filter) throws IOException {
        return uploadTextureFull(resourceName, resourceImage, 3553, 6408, filter, filter);
    }

    public static Sized uploadTextureFull(String resourceName, BufferedImage bufferedImage, int target, int dstPixelFormat, int minFilter, int magFilter) throws IOException {
        ImageData imageData = new ImageData();
        int srcPixelFormat = 0;
        int textureID = TextureIds.generate();
        GlTexture texture = new GlTexture(resourceName, target, textureID);
        RendererManager.getRenderer().enable(3553);
        RendererManager.getRenderer().bindTexture(target, textureID);
        texture.setWidth(bufferedImage.getWidth());
        texture.setHeight(bufferedImage.getHeight());
        // The source format passed to the upload depends only on whether the image's color model
        // has alpha.
        if (bufferedImage.getColorModel().hasAlpha()) {
            srcPixelFormat = 6408;
        } else {
            srcPixelFormat = 6407;
        }
        ByteBuffer textureBuffer = imageData.toBuffer(bufferedImage, false, false, null);
        // The upload below uses these ImageData sizes, not the image width and height recorded
        // above.
        texture.setTextureWidth(imageData.getTextureWidth());
        texture.setTextureHeight(imageData.getTextureHeight());
        texture.setHasAlpha((imageData.getDepth() == 32));
        // Filter and wrap parameters are set only for the default target; any other target gets
        // just the image upload.
        if (target == 3553) {
            RendererManager.getRenderer().texParameter(target, 10241, minFilter);
            RendererManager.getRenderer().texParameter(target, 10240, magFilter);
            // Both wrap axes use one value when the renderer reports mirror-clamp support and a
            // different value otherwise.
            if (RendererManager.getRenderer().supportsMirrorClamp()) {
                RendererManager.getRenderer().texParameter(3553, 10242, 34627);
                RendererManager.getRenderer().texParameter(3553, 10243, 34627);
            } else {
                RendererManager.getRenderer().texParameter(3553, 10242, 10496);
                RendererManager.getRenderer().texParameter(3553, 10243, 10496);
            }
        }
        RendererManager.getRenderer().texImage2D(target, 0, dstPixelFormat, texture.getTextureWidth(), texture.getTextureHeight(), 0, srcPixelFormat, 5121, textureBuffer);
        return texture;
    }

    /**
     * Copies a region of the image onto the same image, moved by the given offsets.
     */
    private static void drawSubimage(BufferedImage source, int sx, int sy, int width, int height, int offsetX, int offsetY) {
        Graphics2D g = (Graphics2D) source.getGraphics();
        g.drawImage(source.getSubimage(sx, sy, width, height), sx + offsetX, sy + offsetY, null);
    }
}
