// Stand-in for the game's biome provider: the chain of biome layers built from the seed (the first commit's zoom, island, edge and Voronoi layers between plain stand-ins), read per 4x4 cell for the terrain and per block for the chunk.
package unnamed;

import java.util.List;

public class BiomeProvider {
    private AreaLayer genBiomes;
    private AreaLayer biomeIndexLayer;
    private long seed;

    protected BiomeProvider() {
    }

    public BiomeProvider(long seed) {
        this.seed = seed;
    }

    /**
     * Builds the layers on first use, so that a world that asks for no biome needs none.
     */
    private void buildLayers() {
        if (this.genBiomes != null) {
            return;
        }
        long seed = this.seed;
        // Unlike the game's chain, this one has no river, shore, hills or smoothing layers.
        AreaLayer layer = new IslandLayer(1L);
        layer = new ZoomLayer(2000L, layer);
        layer = new AddIslandLayer(1L, layer);
        layer = new ZoomLayer(2001L, layer);
        layer = new AddIslandLayer(2L, layer);
        layer = new AddIslandLayer(50L, layer);
        layer = new AddIslandLayer(70L, layer);
        layer = new ClimateLayer(2L, layer);
        layer = new AddIslandLayer(3L, layer);
        layer = new EdgeLayer(2L, layer, EdgeLayer.EdgeType.COOL_WARM);
        layer = new EdgeLayer(2L, layer, EdgeLayer.EdgeType.HEAT_ICE);
        layer = new EdgeLayer(3L, layer, EdgeLayer.EdgeType.SPECIAL);
        layer = ZoomLayer.stackLayers(2002L, layer, 2);
        layer = new AddIslandLayer(4L, layer);
        layer = new DeepOceanLayer(4L, layer);
        layer = new BiomeLayer(200L, layer);
        layer = ZoomLayer.stackLayers(1000L, layer, 2);
        layer = new ZoomLayer2(1000L, layer);
        layer = ZoomLayer.stackLayers(1000L, layer, 4);
        this.genBiomes = layer;
        this.biomeIndexLayer = new VoronoiZoomLayer(10L, layer);
        this.genBiomes.initWorldGenSeed(seed);
        this.biomeIndexLayer.initWorldGenSeed(seed);
    }

    private static Biome[] toBiomes(Biome[] biomes, int[] ids, int size) {
        if (biomes == null || biomes.length < size) {
            biomes = new Biome[size];
        }
        for (int i = 0; i < size; i++) {
            biomes[i] = Biome.getBiome(ids[i]);
        }
        return biomes;
    }

    /**
     * One biome per 4x4 block cell, as the terrain noise reads them.
     */
    public Biome[] getBiomesForGeneration(Biome[] biomes, int x, int z, int width, int depth) {
        this.buildLayers();
        return toBiomes(biomes, this.genBiomes.getInts(x, z, width, depth), width * depth);
    }

    /**
     * One biome per block.
     */
    public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int depth) {
        this.buildLayers();
        // This always runs the Voronoi layer. The game serves a 16x16 request aligned to a chunk
        // from its biome cache.
        return toBiomes(biomes, this.biomeIndexLayer.getInts(x, z, width, depth), width * depth);
    }

    public Biome[] getBiomesForChunk(Biome[] biomes, int x, int z, int width, int depth) {
        return this.getBiomes(biomes, x, z, width, depth);
    }

    public Biome getBiome(BlockPos pos) {
        return this.getBiomes(null, pos.getX(), pos.getZ(), 1, 1)[0];
    }

    /**
     * True when every biome within the radius of the block is in the list.
     */
    public boolean areBiomesViable(int x, int z, int radius, List allowed) {
        int minX = x - radius >> 2;
        int minZ = z - radius >> 2;
        int width = (x + radius >> 2) - minX + 1;
        int depth = (z + radius >> 2) - minZ + 1;
        Biome[] biomes = this.getBiomesForGeneration(null, minX, minZ, width, depth);
        for (int i = 0; i < width * depth; i++) {
            if (!allowed.contains(biomes[i])) {
                return false;
            }
        }
        return true;
    }
}
