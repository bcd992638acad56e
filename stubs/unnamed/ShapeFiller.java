// Stand-in for the 2D library's shape renderer (org.newdawn.slick.geom.ShapeRenderer): a shape filled with an image at the generated coordinates.
package unnamed;

import org.newdawn.slick.Image;
import org.newdawn.slick.geom.ShapeRenderer;
import org.newdawn.slick.geom.Shape;

public class ShapeFiller {
    public static void fill(Shape shape, Image image, PaintContext coordinates) {
        ShapeRenderer.texture(shape, image, coordinates);
    }
}
