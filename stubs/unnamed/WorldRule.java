// Stand-in for the 2D library's tile map for path finding (org.newdawn.slick.util.pathfinding.TileBasedMap) under the names the library's copy uses.
package unnamed;

public interface WorldRule {
    int getWidth();

    int getHeight();

    void pathFinderVisited(int x, int y);

    boolean isBlocked(Locatable context, int x, int y);

    float getValueAt(Locatable context, int x, int y);
}
