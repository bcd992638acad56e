package unnamed;

import java.util.Random;

public abstract class PlantBlockBase extends WorldGenerator
{
    public PlantBlockBase(boolean notifyBlocks)
    {
        super(notifyBlocks);
    }

    /**
     * Checks the block's material and type against the blocks a tree may grow into.
     */
    protected boolean canGrowInto(Block block)
    {
        // Air and leaves pass by material, the rest only by exact block identity.
        return block.getMaterial() == Material.AIR || block.getMaterial() == Material.LEAVES || (block == Blocks.GRASS || block == Blocks.DIRT || block == Blocks.LOG || block == Blocks.LOG2 || block == Blocks.SAPLING || block == Blocks.VINE);
    }

    public void updateTick(World worldIn, Random rand, BlockPos pos){}

    /**
     * Replaces the block at the position with dirt unless it already is dirt.
     */
    protected void turnToDirt(World worldIn, BlockPos pos)
    {
        // The write is skipped when the block is already dirt.
        if (worldIn.getBlockState(pos).getBlock() != Blocks.DIRT)
        {
            this.setBlockState(worldIn, pos, Blocks.DIRT.getDefaultState());
        }
    }
}
