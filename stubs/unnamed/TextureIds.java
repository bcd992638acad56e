// Stand-in for the 2D library's texture id source (org.newdawn.slick.opengl.InternalTextureLoader.createTextureID).
package unnamed;

import org.newdawn.slick.opengl.InternalTextureLoader;

public class TextureIds {
    public static int generate() {
        return InternalTextureLoader.createTextureID();
    }
}
