/*
 * A contract that gives a color and a 2D offset for a point on a Slick2D shape.
 */
package unnamed;

import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Vector2f;

public interface RayTraceProvider {
    Color2 colorAt(Shape shape, float x, float y);

    Vector2f getOffsetAt(Shape shape, float x, float y);
}
