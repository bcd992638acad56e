// Stand-in for the game's dimension: the stand-in world is the overworld.
package unnamed;

public class WorldProvider {
    public boolean doesWaterVaporize() {
        return false;
    }

    protected boolean hasCeiling;

    public boolean hasNoSky() {
        return this.hasCeiling;
    }
}
