// Stand-in for the game's block constants: the metadata of a vine on each side.
package unnamed;

public class BlockConstants {
    public static final int VINE_SOUTH = 1;
    public static final int VINE_WEST = 2;
    public static final int VINE_NORTH = 4;
    public static final int VINE_EAST = 8;
}
