// Stand-in for the game's tall grass block: a block type that Blocks names.
package unnamed;

public class TallGrassBlock extends Block {
}
