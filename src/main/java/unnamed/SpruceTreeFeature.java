/*
 * Grows a spruce tree. generate checks that the space is clear and that the ground is grass, dirt
 * or farmland, then turns the ground to dirt, lays stepped leaf layers from the top down and
 * finally places the trunk. Height i is 6 to 9, j (1 or 2) is the bare stretch at the bottom, k =
 * i - j is the index of the lowest leaf layer, and l (2 or 3) caps the leaf radius. Every failed
 * check returns false before any block changes.
 */
package unnamed;

import java.util.Random;

public class SpruceTreeFeature extends PlantBlockBase
{
    public SpruceTreeFeature(boolean notify)
    {
        super(notify);
    }

    @Override
    public boolean generate(World worldIn, Random rand, BlockPos position)
    {
        int i = rand.nextInt(4) + 6;
        int j = 1 + rand.nextInt(2);
        int k = i - j;
        int l = 2 + rand.nextInt(2);
        boolean flag = true;

        // Rejects positions where the tree plus one block above it would pass the build height of
        // 256.
        if (position.getY() >= 1 && position.getY() + i + 1 <= 256)
        {
            for (int y = position.getY(); y <= position.getY() + 1 + i && flag; ++y)
            {
                boolean flag1 = true;
                int checkRadius;

                // Below height j only the trunk column itself must be clear; above that a square
                // of radius l is checked.
                if (y - position.getY() < j)
                {
                    checkRadius = 0;
                }
                else
                {
                    checkRadius = l;
                }

                for (int x = position.getX() - checkRadius; x <= position.getX() + checkRadius && flag; ++x)
                {
                    for (int z = position.getZ() - checkRadius; z <= position.getZ() + checkRadius && flag; ++z)
                    {
                        if (y >= 0 && y < 256)
                        {
                            Block block = worldIn.getBlockState(new BlockPos(x, y, z)).getBlock();

                            // Only air and leaves count as free space.
                            if (block.getMaterial() != Material.AIR && block.getMaterial() != Material.LEAVES)
                            {
                                 flag = false;
                            }
                        }
                        else
                        {
                            flag = false;
                        }
                    }
                }
            }

            if(!flag)
            {
                return false;
            }
            else
            {
                Block block1 = worldIn.getBlockState(position.down()).getBlock();

                // The height test here is stricter than the earlier one: y + i + 1 must be below
                // 256.
                if ((block1 == Blocks.GRASS || block1 == Blocks.DIRT || block1 == Blocks.FARMLAND) && position.getY() < 256 - i - 1)
                {
                    this.turnToDirt(worldIn, position.down());
                    // radius starts at 0 or 1 on the top layer and grows by one per layer until it
                    // reaches maxRadius. It then drops back to nextRadius (0 the first time, 1
                    // after that) while maxRadius rises, capped at l.
                    int radius = rand.nextInt(2);
                    int maxRadius = 1;
                    byte nextRadius = 0;

                    for (int layer = 0; layer <= k; ++layer)
                    {
                        int layerY = position.getY() + i - layer;

                        for (int x = position.getX() - radius; x <= position.getX() + radius; ++x)
                        {
                            int dx = x - position.getX();

                            for (int z = position.getZ() - radius; z <= position.getZ() + radius; ++z)
                            {
                                int dz = z - position.getZ();

                                // leave out the corners of each leaf layer
                                if (Math.abs(dx) != radius || Math.abs(dz) != radius || radius <= 0)
                                {
                                    BlockPos blockpos = new BlockPos(x, layerY, z);

                                    // Leaves go only where fillsItsPlace is false, so blocks for
                                    // which it is true are kept.
                                    if (!worldIn.getBlockState(blockpos).getBlock().fillsItsPlace())
                                    {
                                        this.placeAtSlot(worldIn, blockpos, Blocks.LEAVES, BlockPlanks.EnumType.SPRUCE.getMetadata());
                                    }
                                }
                            }
                        }

                        // Example with a start radius of 0 and l=2: the layers from the top run
                        // 0,1,0,1,2,1,2,1,2, which gives the stepped cone.
                        if (radius >= maxRadius)
                        {
                            radius = nextRadius;
                            nextRadius = 1;
                            ++maxRadius;

                            if (maxRadius > l)
                            {
                                maxRadius = l;
                            }
                        }
                        else
                        {
                            ++radius;
                        }
                    }

                    // radius is reused to shorten the trunk by 0 to 2 blocks, so the log column
                    // stops one to three blocks below the top leaf layer.
                    radius = rand.nextInt(3);

                    for (int dy = 0; dy < i - radius; ++dy)
                    {
                        Block block2 = worldIn.getBlockState(position.up(dy)).getBlock();

                        // Logs replace only air or leaves, including the leaves just placed in the
                        // centre column.
                        if (block2.getMaterial() == Material.AIR || block2.getMaterial() == Material.LEAVES)
                        {
                            this.placeAtSlot(worldIn, position.up(dy), Blocks.LOG, BlockPlanks.EnumType.SPRUCE.getMetadata());
                        }
                    }

                    return true;
                }
                else
                {
                    return false;
                }
            }
        }
        else
        {
            return false;
        }
    }
}
