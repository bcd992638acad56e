// Stand-in for the game's image helpers: reads an image and uploads it into a texture.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class TextureHelper {
    public static BufferedImage readImage(InputStream stream) throws IOException {
        try {
            BufferedImage image = ImageIO.read(stream);
            if (image == null) {
                throw new IOException("not an image");
            }
            return image;
        } finally {
            stream.close();
        }
    }

    public static void uploadTexture(int textureId, BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] data = new int[width * height];
        image.getRGB(0, 0, width, height, data, 0, width);
        TextureUtil.allocateTexture(textureId, width, height);
        TextureUtil.uploadTexture(textureId, data, width, height);
    }
}
