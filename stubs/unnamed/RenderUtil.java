// Stand-in for the 2D library's texture unbinding (org.newdawn.slick.opengl.TextureImpl.bindNone).
package unnamed;

import org.newdawn.slick.opengl.TextureImpl;

public class RenderUtil {
    public static void finish() {
        TextureImpl.bindNone();
    }
}
