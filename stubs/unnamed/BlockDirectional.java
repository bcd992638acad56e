// Stand-in for the game's block with a facing: a block type structure pieces test for.
package unnamed;

public class BlockDirectional extends Block {
}
