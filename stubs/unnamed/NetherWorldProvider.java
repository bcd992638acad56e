// Stand-in for the game's Nether dimension: the hell biome everywhere and NetherChunkProvider.
package unnamed;

public class NetherWorldProvider extends WorldProvider {
    @Override
    public void createBiomeProvider() {
        this.biomeProvider = new ConstantLayer(Biome.HELL, 0.0F);
        this.dimensionId = -1;
        this.hasCeiling = true;
    }

    @Override
    public ChunkGenerator createChunkGenerator() {
        // Always true here; the game passes the world's map-features setting.
        return new NetherChunkProvider(this.world, true, this.world.getSeed());
    }

    @Override
    public String getDimensionName() {
        return "Nether";
    }
}
