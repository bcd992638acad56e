// Stand-in for the game's plant that stands on grass, dirt or farmland and breaks when it may not stay.
package unnamed;

import java.util.Random;

public class BlockBush extends Block {
    protected BlockBush() {
        super(Material.PLANTS);
        this.setTickRandomly(true);
    }

    protected boolean canPlaceBlockOn(Block ground) {
        return ground == Blocks.GRASS || ground == Blocks.DIRT || ground == Blocks.FARMLAND;
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        // The game also needs the block at the position itself to be replaceable. This stub checks
        // only the ground below.
        return this.canPlaceBlockOn(world.getBlockState(pos.down()).getBlock());
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
        this.checkAndDropBlock(world, pos, state);
    }

    @Override
    public void updateTick(World world, BlockPos pos, IBlockState state, Random rand) {
        this.checkAndDropBlock(world, pos, state);
    }

    protected void checkAndDropBlock(World world, BlockPos pos, IBlockState state) {
        if (!this.canPlaceBlockAt(world, pos)) {
            this.dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
        }
    }

    @Override
    public AxisAlignedBox getCollisionBox(World world, BlockPos pos, IBlockState state) {
        return null;
    }
}
