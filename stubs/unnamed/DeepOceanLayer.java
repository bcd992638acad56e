// Stand-in for the game's deep ocean layer: an ocean cell (0) with ocean on all four sides becomes deep ocean.
package unnamed;

public class DeepOceanLayer extends AreaLayer {
    public DeepOceanLayer(long seed, AreaLayer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int width, int height) {
        int[] parentArea = this.parent.getInts(x - 1, z - 1, width + 2, height + 2);
        int[] area = IntCache.getIntCache(width * height);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int centre = parentArea[col + 1 + (row + 1) * (width + 2)];
                boolean open = parentArea[col + 1 + row * (width + 2)] == 0 && parentArea[col + 1 + (row + 2) * (width + 2)] == 0 && parentArea[col + (row + 1) * (width + 2)] == 0 && parentArea[col + 2 + (row + 1) * (width + 2)] == 0;
                area[col + row * width] = centre == 0 && open ? Biome.DEEP_OCEAN.id : centre;
            }
        }
        return area;
    }
}
