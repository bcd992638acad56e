// Stand-in for the game's point in space.
package unnamed;

public interface Location {
    double getX();

    double getY();

    double getZ();
}
