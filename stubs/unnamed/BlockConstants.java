// Stand-in for the game's block constants: the metadata of a vine on each side, the plain foliage colour, and the foliage colour map (a leaf's colour by temperature and rainfall).
package unnamed;

public class BlockConstants {
    public static final int VINE_SOUTH = 1;
    public static final int VINE_WEST = 2;
    public static final int VINE_NORTH = 4;
    public static final int VINE_EAST = 8;
    private static int[] foliageTexture = new int[65536];

    public static void setFoliageTexture(int[] pixels) {
        foliageTexture = pixels;
    }

    /**
     * The foliage map's pixel for the temperature and rainfall (each 0 to 1), as the grass one is
     * read (ColorLookup.getColor).
     */
    public static int getFoliageColor(double temperature, double rainfall) {
        rainfall = rainfall * temperature;
        int index = (int) ((1.0D - rainfall) * 255.0D) << 8 | (int) ((1.0D - temperature) * 255.0D);
        return index < 0 || index >= foliageTexture.length ? 0xFF48B518 : foliageTexture[index];
    }

    /**
     * The foliage colour where no biome gives one.
     */
    public static int getDefaultColor() {
        return 0x4A9F2A;
    }
}
