// Stand-in for the game's piston head block: a block type that Blocks names.
package unnamed;

public class PistonHeadBlock extends Block {
}
