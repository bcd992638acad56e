// Stand-in for the game's dimension: the overworld (id 0), with a sky, which the Nether extends.
package unnamed;

public class WorldProvider {
    public boolean doesWaterVaporize() {
        return false;
    }

    public boolean hasNoSkylight() {
        return false;
    }

    public int dimensionId;
    public boolean hasCeiling;

    public int getDimensionId() {
        return this.dimensionId;
    }
}
