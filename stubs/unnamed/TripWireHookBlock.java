// Stand-in for the game's tripwire hook block: a block type that Blocks names.
package unnamed;

public class TripWireHookBlock extends Block {
}
