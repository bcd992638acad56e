// Stand-in for the game's air block.
package unnamed;

public class BlockAir extends Block {
    public BlockAir() {
        super(Material.AIR);
    }

    /**
     * Air is not drawn.
     */
    @Override
    public int getRenderType() {
        return -1;
    }
}
