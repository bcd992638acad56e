// Stand-in for the game's sugar cane block: a block type that Blocks names.
package unnamed;

public class ReedBlock extends Block {
}
