// Stand-in for the game's dimension: the stand-in world is the overworld, with a sky.
package unnamed;

public class WorldProvider {
    public boolean doesWaterVaporize() {
        return false;
    }

    /**
     * The overworld is a surface world, where compasses work.
     */
    public boolean isSurfaceWorld() {
        return true;
    }

    public boolean hasNoSkylight() {
        return false;
    }
}
