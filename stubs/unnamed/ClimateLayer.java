// Stand-in for the game's climate layer: each land cell gets a climate, 1 warm (most often) to 4 icy.
package unnamed;

public class ClimateLayer extends AreaLayer {
    public ClimateLayer(long seed, AreaLayer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int width, int height) {
        int[] parentArea = this.parent.getInts(x, z, width, height);
        int[] area = IntCache.getIntCache(width * height);
        for (int i = 0; i < width * height; i++) {
            this.initChunkSeed(x + i % width, z + i / width);
            int roll = this.nextInt(6);
            // Here a roll of 3 gives 2; the game's layer never gives 2.
            area[i] = parentArea[i] == 0 ? 0 : roll < 3 ? 1 : roll == 3 ? 2 : roll == 4 ? 3 : 4;
        }
        return area;
    }
}
