// Stand-in for the game's sand block: a block type that Blocks names.
package unnamed;

public class SandBlock extends Block {
}
