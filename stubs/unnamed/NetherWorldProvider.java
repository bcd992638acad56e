// Stand-in for the game's Nether dimension: dimension -1, a ceiling, its own chunk folder.
package unnamed;

public class NetherWorldProvider extends WorldProvider {
    public NetherWorldProvider() {
        this.dimensionId = -1;
        this.hasCeiling = true;
    }

    public String getDimensionName() {
        return "Nether";
    }
}
