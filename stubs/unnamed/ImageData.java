// Stand-in for the 2D library's ImageIO image data (org.newdawn.slick.opengl.ImageIOImageData) under the names the library's copy uses.
package unnamed;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import org.newdawn.slick.opengl.ImageIOImageData;

public class ImageData extends ImageIOImageData {
    public ByteBuffer toBuffer(BufferedImage image, boolean flipped, boolean forceAlpha, int[] transparent) {
        return imageToByteBuffer(image, flipped, forceAlpha, transparent);
    }

    public ByteBuffer getImageBuffer() {
        return getImageBufferData();
    }

    public int getTextureWidth() {
        return getTexWidth();
    }

    public int getTextureHeight() {
        return getTexHeight();
    }
}
