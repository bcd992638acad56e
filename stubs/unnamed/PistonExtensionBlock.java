// Stand-in for the game's moving piston block: a block type that Blocks names.
package unnamed;

public class PistonExtensionBlock extends Block {
}
