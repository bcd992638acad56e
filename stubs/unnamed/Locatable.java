// Stand-in for the 2D library's path finding context (org.newdawn.slick.util.pathfinding.PathFindingContext) under the names the library's copy uses.
package unnamed;

import org.newdawn.slick.util.pathfinding.PathFindingContext;

public interface Locatable extends PathFindingContext {
    int getCurrentX();

    int getCurrentY();

    int getCurrentDepth();

    default int getSourceX() {
        return getCurrentX();
    }

    default int getSourceY() {
        return getCurrentY();
    }

    default int getSearchDistance() {
        return getCurrentDepth();
    }
}
