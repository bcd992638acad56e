// Stand-in for the game's nether portal block: a block type that Blocks names.
package unnamed;

public class PortalBlock extends Block {
}
