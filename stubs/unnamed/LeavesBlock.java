// Stand-in for the game's leaves block: a block type that Blocks names, of the leaves material.
package unnamed;

public class LeavesBlock extends Block {
    public LeavesBlock() {
        super(Material.LEAVES);
    }
}
