// Stand-in for the 2D library's TGA image data (org.newdawn.slick.opengl.TGAImageData).
package unnamed;

import org.newdawn.slick.opengl.TGAImageData;

public class ImageDecoderImpl extends ImageDecoder {
    public ImageDecoderImpl() {
        super(new TGAImageData());
    }
}
