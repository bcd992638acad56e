// Stand-in for the game's cactus block: a block type that Blocks names.
package unnamed;

public class CactusBlock extends Block {
}
