// Stand-in for the game's dimension: the overworld, with a sky, the biomes of the seed's layers and RandomChunkGenerator (the flat generator for a flat world); the Nether and the End extend it.
package unnamed;

public class WorldProvider {
    protected World world;
    /** The dimension's biome provider. */
    public BiomeProvider biomeProvider;
    public int dimensionId;
    public boolean hasCeiling;

    public boolean doesWaterVaporize() {
        return false;
    }

    public final void registerWorld(World world) {
        this.world = world;
        this.createBiomeProvider();
    }

    /**
     * Makes the dimension's biome provider.
     */
    public void createBiomeProvider() {
        this.biomeProvider = new BiomeProvider(this.world.getSeed());
    }

    public ChunkGenerator createChunkGenerator() {
        if (this.world.getWorldInfo().getTerrainType() == WorldType.FLAT) {
            return new FlatChunkGenerator(this.world, this.world.getWorldInfo().getGeneratorOptions());
        }
        return new RandomChunkGenerator(this.world, this.world.getSeed(), true, this.world.getWorldInfo().getGeneratorOptions());
    }

    public boolean hasNoSky() {
        return this.hasCeiling;
    }

    public float getCelestialAngle(long worldTime, float partialTicks) {
        // Always 0 here, while the game's angle follows worldTime through the day.
        return 0.0F;
    }

    public float[] calcSunriseColors(float celestialAngle, float partialTicks) {
        return null;
    }

    public Vec3 getFogColor(float angle, float partialTicks) {
        // This colour is fixed, while the game's darkens with the angle.
        return new Vec3(0.7D, 0.8D, 1.0D);
    }

    public boolean doesXZShowFog() {
        return false;
    }

    public boolean shouldClientRenderWeather() {
        return true;
    }

    /**
     * The overworld is a surface world, where compasses work.
     */
    public boolean isSurfaceWorld() {
        return true;
    }

    public float getCloudHeight() {
        return 128.0F;
    }

    public boolean isBedrockAt(int x, int z) {
        return false;
    }

    public BlockPos getSpawnCoordinate() {
        return null;
    }

    public int getMinimumSpawnHeight() {
        // This is 64 even for a flat world, where the game gives 4.
        return 64;
    }

    public boolean isPosValidForSpawn(int x, int z) {
        // The game's check needs grass on top.
        return true;
    }

    public String getDimensionName() {
        return "Overworld";
    }

    public String getWorldTypeName() {
        return "";
    }

    public boolean hasNoSkylight() {
        return false;
    }

    public int getDimensionId() {
        return this.dimensionId;
    }
}
