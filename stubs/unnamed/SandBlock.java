// Stand-in for the game's sand block: a falling block (the first commit's BlockFalling) that Blocks names.
package unnamed;

public class SandBlock extends BlockFalling {
}
