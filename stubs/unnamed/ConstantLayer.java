// Stand-in for the game's single-biome provider: one biome everywhere.
package unnamed;

import java.util.Arrays;

public class ConstantLayer extends BiomeProvider {
    private final Biome biome;

    /**
     * Rainfall is dropped; the game's single-biome provider keeps and reports it.
     */
    public ConstantLayer(Biome biome, float rainfall) {
        this.biome = biome;
    }

    @Override
    public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int depth) {
        if (biomes == null || biomes.length < width * depth) {
            biomes = new Biome[width * depth];
        }
        Arrays.fill(biomes, 0, width * depth, this.biome);
        return biomes;
    }

    @Override
    public Biome[] getBiomesForGeneration(Biome[] biomes, int x, int z, int width, int depth) {
        return this.getBiomes(biomes, x, z, width, depth);
    }
}
