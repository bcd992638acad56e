// Stand-in for the game's redstone comparator block: a block type that Blocks names.
package unnamed;

public class ComparatorBlock extends Block {
}
