// Stand-in for the game's dimension: the stand-in world is the overworld, with a sky.
package unnamed;

public class WorldProvider {
    public boolean doesWaterVaporize() {
        return false;
    }

    public boolean hasNoSkylight() {
        return false;
    }
}
