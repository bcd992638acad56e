// Stand-in for the game's fence block, of wood: a block type the path finder and a lead test for.
package unnamed;

public class BlockFence extends Block {
    public BlockFence() {
        super(Material.WOOD);
    }
}
