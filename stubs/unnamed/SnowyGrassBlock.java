// Stand-in for the game's mycelium block: a block type that Blocks names.
package unnamed;

public class SnowyGrassBlock extends Block {
}
