// Stand-in for the game's piston block: a block type that Blocks names.
package unnamed;

public class PistonBlock extends Block {
}
