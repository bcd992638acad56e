// Stand-in for the 2D library's texture coordinate generator (org.newdawn.slick.geom.TexCoordGenerator), whose point is named projectPoint in the library's copy.
package unnamed;

import org.newdawn.slick.geom.TexCoordGenerator;
import org.newdawn.slick.geom.Vector2f;

public interface PaintContext extends TexCoordGenerator {
    Vector2f projectPoint(float x, float y);

    default Vector2f getCoordFor(float x, float y) {
        return projectPoint(x, y);
    }
}
