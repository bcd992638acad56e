// Stand-in for the game's flower block: a block type that Blocks names.
package unnamed;

public class FlowerBlock extends Block {
}
