// Stand-in for the game's biome layer: the climate of each land cell picks one of its biomes' ids, its variant where the edge layer marked the cell special; ocean stays ocean, deep ocean deep.
package unnamed;

public class BiomeLayer extends AreaLayer {
    private static final Biome[][] BY_CLIMATE = {
        {Biome.DESERT, Biome.DESERT, Biome.SAVANNA, Biome.PLAINS, Biome.MESA},
        {Biome.FOREST, Biome.ROOFED_FOREST, Biome.MOUNTAINS, Biome.PLAINS, Biome.BIRCH_FOREST, Biome.SWAMP, Biome.JUNGLE},
        {Biome.FOREST, Biome.MOUNTAINS, Biome.TAIGA, Biome.MEGA_TAIGA, Biome.PLAINS},
        {Biome.SNOWY_PLAINS, Biome.SNOWY_PLAINS, Biome.SNOWY_TAIGA}};

    public BiomeLayer(long seed, AreaLayer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int width, int height) {
        int[] parentArea = this.parent.getInts(x, z, width, height);
        int[] area = IntCache.getIntCache(width * height);
        for (int i = 0; i < width * height; i++) {
            this.initChunkSeed(x + i % width, z + i / width);
            int climate = parentArea[i] & 0xFF;
            if (parentArea[i] == Biome.DEEP_OCEAN.id) {
                area[i] = Biome.DEEP_OCEAN.id;
            } else if (climate < 1 || climate > 4) {
                area[i] = Biome.OCEAN.id;
            } else {
                Biome[] choices = BY_CLIMATE[climate - 1];
                Biome biome = choices[this.nextInt(choices.length)];
                // The edge layer's bits above the low byte choose the id plus 128 here, or the
                // base biome where none is registered. In the game those bits instead pick set
                // biomes for the climate, such as a mesa plateau, jungle or mega taiga.
                area[i] = (parentArea[i] & 0xF00) != 0 ? Biome.getBiome(biome.id + 128, biome).id : biome.id;
            }
        }
        return area;
    }
}
