// Stand-in for the game's block constants: the metadata of a vine on each side, and the plain foliage colour.
package unnamed;

public class BlockConstants {
    public static final int VINE_SOUTH = 1;
    public static final int VINE_WEST = 2;
    public static final int VINE_NORTH = 4;
    public static final int VINE_EAST = 8;

    /**
     * The foliage colour where no biome gives one.
     */
    public static int getDefaultColor() {
        return 0x4A9F2A;
    }
}
