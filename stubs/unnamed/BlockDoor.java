// Stand-in for the game's door block: a block type that FlowingLiquidBlock tests for.
package unnamed;

public class BlockDoor extends Block {
}
