// Stand-in for the game's leaves block: a block type that Blocks names.
package unnamed;

public class LeavesBlock extends Block {
}
