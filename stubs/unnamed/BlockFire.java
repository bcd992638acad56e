// Stand-in for the game's fire block: a block type that Blocks names.
package unnamed;

public class BlockFire extends Block {
}
