// Stand-in for the game's plant block base: a block that stays on some blocks below it (grass, dirt or farmland, unless the plant says otherwise).
package unnamed;

public class BlockPlant extends Block {
    protected BlockPlant(Material material) {
        super(material);
    }

    protected boolean canStayOn(Block ground) {
        return ground == Blocks.GRASS || ground == Blocks.DIRT || ground == Blocks.FARMLAND;
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        // Checks only the ground; the game also requires this position itself to be replaceable.
        return this.canStayOn(world.getBlockState(pos.down()).getBlock());
    }

    public boolean canBlockStay(World world, BlockPos pos, IBlockState state) {
        return this.canStayOn(world.getBlockState(pos.down()).getBlock());
    }
}
