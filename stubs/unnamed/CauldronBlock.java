// Stand-in for the game's cauldron block: a block type that Blocks names.
package unnamed;

public class CauldronBlock extends Block {
}
