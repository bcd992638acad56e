/*
 * Places up to three overlapping rough spheres of one block, each randomly offset from the last,
 * after sinking the start onto grass, dirt or stone.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class BlobSpawnFeature extends WorldGenerator
{
    private final Block chunkBlock;
    private final int radius;

    public BlobSpawnFeature(Block block, int radius)
    {
        super(false);
        this.chunkBlock = block;
        this.radius = radius;
    }

    @Override
    public boolean generate(World worldIn, Random random, BlockPos pos)
    {
        // Keeps descending while the block below is air or is anything other than grass, dirt or
        // stone, and gives up once y reaches 3.
        while (pos.getY() > 3 && (worldIn.isAirBlock(pos.down()) || worldIn.getBlockState(pos.down()).getBlock() != Blocks.GRASS && worldIn.getBlockState(pos.down()).getBlock() != Blocks.DIRT && worldIn.getBlockState(pos.down()).getBlock() != Blocks.STONE))
        {
            pos = pos.down();
        }

        if (pos.getY() <= 3)
        {
            return false;
        }
        else
        {
            // index never changes, so this runs exactly three times when radius is zero or more,
            // and never when it is negative (yet still returns true).
            for (int index = radius, c = 0; index >= 0 && c < 3; ++c)
            {
                int r1 = index + random.nextInt(2);
                int r2 = index + random.nextInt(2);
                int r3 = index + random.nextInt(2);
                // Example: radius 2 with no random extra gives r = 6 × 0.333 + 0.5 ≈ 2.5, filling
                // cells within 2.5 of the centre.
                float r = (float)(r1 + r2 + r3) * 0.333F + 0.5F;
                Iterator iterator = BlockPos.getAllInBox(pos.add(-r1, -r2, -r3), pos.add(r1, r2, r3)).iterator();

                while (iterator.hasNext())
                {
                    BlockPos blockpos1 = (BlockPos)iterator.next();

                    if (blockpos1.distanceSq(pos) <= (double)(r * r))
                    {
                        worldIn.setBlockState(blockpos1, chunkBlock.getDefaultState(), 4);
                    }
                }

                // Moves the centre by -(radius+1) to radius on x and z, and by 0 or 1 downward.
                pos = pos.add(-(index + 1) + random.nextInt(2 + index * 2), 0 - random.nextInt(2), -(index + 1) + random.nextInt(2 + index * 2));
            }

            return true;
        }
    }
}
