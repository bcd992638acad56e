// Stand-in for the game's texture helper that reads an image resource's pixels (ARGB, row by row).
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class ImageLoader {
    public static int[] readPixels(ResourcePackLoader manager, ResourceLocation location) throws IOException {
        InputStream stream = manager.loadPack(location).getInputStream();
        try {
            BufferedImage image = ImageIO.read(stream);
            if (image == null) {
                throw new IOException("Not an image: " + location);
            }
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = new int[width * height];
            image.getRGB(0, 0, width, height, pixels, 0, width);
            return pixels;
        } finally {
            stream.close();
        }
    }
}
