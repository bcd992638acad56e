// Stand-in for the game's snow pass over a populated area: it lays nothing here (the generator's own pass freezes water and lays snow).
package unnamed;

import java.util.Random;

public class SnowLayerGenerator {
    public static void generate(World world, Biome biome, int x, int z, int width, int depth, Random rand) {
    }
}
