// Stand-in for the 2D library's image data factory (org.newdawn.slick.opengl.ImageDataFactory).
package unnamed;

import org.newdawn.slick.opengl.ImageDataFactory;

public class ImageDecoders {
    public static ImageDecoder getDecoderFor(String ref) {
        return new ImageDecoder(ImageDataFactory.getImageDataFor(ref));
    }
}
