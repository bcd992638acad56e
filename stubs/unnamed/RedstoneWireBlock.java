// Stand-in for the game's redstone wire block: a block type that Blocks names.
package unnamed;

public class RedstoneWireBlock extends Block {
}
