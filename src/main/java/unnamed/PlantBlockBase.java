package unnamed;

import java.util.Random;

public abstract class PlantBlockBase extends WorldGenerator
{
    public PlantBlockBase(boolean notifyBlocks)
    {
        super(notifyBlocks);
    }

    /**
     * Checks the block's material and type against the accepted ground blocks.
     */
    protected boolean canSustainPlant(Block ground)
    {
        // Air and leaves pass by material, the rest only by exact block identity.
        return ground.getMaterial() == Material.AIR || ground.getMaterial() == Material.LEAVES || (ground == Blocks.GRASS || ground == Blocks.DIRT || ground == Blocks.LOG || ground == Blocks.LOG2 || ground == Blocks.SAPLING || ground == Blocks.VINE);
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
