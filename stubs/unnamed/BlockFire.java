// Stand-in for the game's fire block: a block type that Blocks names, registered as fire, not solid.
package unnamed;

public class BlockFire extends Block {
    public BlockFire() {
        super(Material.FIRE);
    }
}
