// Stand-in for the game's air block.
package unnamed;

public class BlockAir extends Block {
    public BlockAir() {
        super(Material.AIR);
    }
}
