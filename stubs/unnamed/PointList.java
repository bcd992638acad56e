// Stand-in for the 2D library's path of steps (org.newdawn.slick.util.pathfinding.Path), with its prepending named insertPoint.
package unnamed;

import org.newdawn.slick.util.pathfinding.Path;

public class PointList extends Path {
    public void insertPoint(int x, int y) {
        prependStep(x, y);
    }
}
