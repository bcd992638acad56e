// Stand-in for the game's fence block: a block type the path finder tests for.
package unnamed;

public class BlockFence extends Block {
}
