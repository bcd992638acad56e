// Stand-in for the 2D library's navigation mesh space (org.newdawn.slick.util.pathfinding.navmesh.Space) that a link leads to.
package unnamed;

import org.newdawn.slick.util.pathfinding.navmesh.Space;

public class AnchorTarget extends Space {
    public AnchorTarget(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
