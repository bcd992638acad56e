// Stand-in for the game's tall grass block: a block type that Blocks names, and its grass types.
package unnamed;

public class TallGrassBlock extends Block {
    public enum GrassType {
        DEAD_BUSH, GRASS, FERN
    }
}
