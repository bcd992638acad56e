// Stand-in for the game's plant block base: a block that stays on some blocks below it.
package unnamed;

public class BlockPlant extends Block {
    protected BlockPlant(Material material) {
        super(material);
    }

    protected boolean canStayOn(Block ground) {
        return true;
    }

    public boolean canBlockStay(World world, BlockPos pos, IBlockState state) {
        return this.canStayOn(world.getBlockState(pos.down()).getBlock());
    }
}
