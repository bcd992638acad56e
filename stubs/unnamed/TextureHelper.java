// Stand-in for the 2D library's texture loader (org.newdawn.slick.opengl.InternalTextureLoader): deferred loading and loading a texture from a stream.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.newdawn.slick.opengl.InternalTextureLoader;

public class TextureHelper {
    private static final TextureHelper loader = new TextureHelper();

    public static TextureHelper getTextureLoader() {
        return loader;
    }

    public boolean isMipmap() {
        return InternalTextureLoader.get().isDeferredLoading();
    }

    public void setMipmap(boolean deferred) {
        InternalTextureLoader.get().setDeferredLoading(deferred);
    }

    public GlTexture loadTexture(InputStream in, String resourceName, boolean flipped, int filter, int[] transparent) throws IOException {
        return new GlTexture(InternalTextureLoader.get().getTexture(in, resourceName, flipped, filter, transparent));
    }
}
