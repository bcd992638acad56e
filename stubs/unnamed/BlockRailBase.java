// Stand-in for the game's rail block: a block type the path finder tests for.
package unnamed;

public class BlockRailBase extends Block {
}
