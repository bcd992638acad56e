// Stand-in for the game's world info: the world type and the generator options of the generated world.
package unnamed;

public class WorldInfo {
    public WorldType getTerrainType() {
        return WorldType.DEFAULT;
    }

    public String getGeneratorOptions() {
        return "";
    }
}
