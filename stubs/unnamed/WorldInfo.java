// Stand-in for the game's world info: the world type and the generator options of the generated world.
package unnamed;

public class WorldInfo {
    private final WorldType terrainType;
    private final String generatorOptions;

    public WorldInfo() {
        this(WorldType.DEFAULT, "");
    }

    public WorldInfo(WorldType terrainType, String generatorOptions) {
        this.terrainType = terrainType;
        this.generatorOptions = generatorOptions;
    }

    public WorldType getTerrainType() {
        return this.terrainType;
    }

    public String getGeneratorOptions() {
        return this.generatorOptions;
    }
}
