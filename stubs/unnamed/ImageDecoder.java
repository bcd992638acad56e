// Stand-in for the 2D library's loadable image data (org.newdawn.slick.opengl.LoadableImageData) under the names the library's copy uses.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.newdawn.slick.opengl.LoadableImageData;

public class ImageDecoder {
    private final LoadableImageData data;

    public ImageDecoder(LoadableImageData data) {
        this.data = data;
    }

    public void setMipmap(boolean edging) {
        this.data.configureEdging(edging);
    }

    public ByteBuffer loadImageWithOptions(InputStream in, boolean flipped, boolean forceAlpha, int[] transparent) throws IOException {
        return this.data.loadImage(in, flipped, forceAlpha, transparent);
    }

    public ByteBuffer loadImageWithFlags(InputStream in, boolean flipped, int[] transparent) throws IOException {
        return this.data.loadImage(in, flipped, transparent);
    }

    public int getWidth() {
        return this.data.getWidth();
    }

    public int getHeight() {
        return this.data.getHeight();
    }

    public int getTexWidth() {
        return this.data.getTexWidth();
    }

    public int getTexHeight() {
        return this.data.getTexHeight();
    }
}
