// Stand-in for the game's double plant block: a block type that Blocks names.
package unnamed;

public class DoublePlantBlock extends Block {
}
