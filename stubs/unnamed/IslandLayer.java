// Stand-in for the game's first biome layer: land (1) in one cell of ten, else ocean (0).
package unnamed;

public class IslandLayer extends AreaLayer {
    public IslandLayer(long seed) {
        super(seed);
    }

    @Override
    public int[] getInts(int x, int z, int width, int height) {
        int[] area = IntCache.getIntCache(width * height);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                this.initChunkSeed(x + col, z + row);
                area[col + row * width] = this.nextInt(10) == 0 ? 1 : 0;
            }
        }
        // Unlike the game's, the origin is not forced to land.
        return area;
    }
}
