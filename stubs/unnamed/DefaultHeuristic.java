// Stand-in for the 2D library's closest-distance heuristic (org.newdawn.slick.util.pathfinding.heuristics.ClosestHeuristic), which reads no map.
package unnamed;

import org.newdawn.slick.util.pathfinding.Mover;
import org.newdawn.slick.util.pathfinding.heuristics.ClosestHeuristic;

public class DefaultHeuristic implements BlockBrightnessGetter {
    private final ClosestHeuristic heuristic = new ClosestHeuristic();

    public float getCost(WorldRule rule, Mover mover, int x, int y, int tx, int ty) {
        return this.heuristic.getCost(null, mover, x, y, tx, ty);
    }
}
