// Stand-in for the 2D library's image (org.newdawn.slick.Image), which the button draws.
package unnamed;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class Texture extends Image {
    public Texture(String ref) throws SlickException {
        super(ref);
    }
}
