// Stand-in for the 2D library's colour (org.newdawn.slick.Color), with its black and white under the names the library's copy uses.
package unnamed;

import org.newdawn.slick.Color;

public class Color2 extends Color {
    public static final Color2 BLACK = new Color2(Color.black);
    public static final Color2 WHITE = new Color2(Color.white);

    public Color2(Color color) {
        super(color);
    }

    public Color2(float r, float g, float b, float a) {
        super(r, g, b, a);
    }
}
