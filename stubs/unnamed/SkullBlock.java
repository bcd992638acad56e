// Stand-in for the game's skull block: a block type that Blocks names.
package unnamed;

public class SkullBlock extends Block {
}
