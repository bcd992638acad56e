/*
 * Carves a lake of the given fluid block into a 16x16x8 box next to the requested position. It
 * first lowers the box onto the first non-air block. It then marks the cells inside several random
 * ellipsoids in a flat boolean mask. It rejects the site if the one-cell shell around the mask
 * meets liquid in the upper half, or something neither solid nor the fluid in the lower half.
 * Otherwise it fills the mask, turns lit dirt under the lake into grass or mycelium, and adds
 * stone walls for lava or ice for water.
 */
package unnamed;

import java.util.Random;

public class LakeGenerator extends WorldGenerator
{
    private Block fluidBlock;

    public LakeGenerator(Block blockWithFluidContents)
    {
        this.fluidBlock = blockWithFluidContents;
    }

    /**
     * Carves a lake built from random ellipsoids into a 16x8x16 area around the given position.
     */
    @Override
    public boolean generate(World worldIn, Random rand, BlockPos position)
    {
        // Moves the origin 8 back on x and z, so the requested x and z sit at the box's middle.
        position = position.add(-8, 0, -8);

        // Sinks through air until it reaches a non-air block or y reaches 5.
        while (position.getY() > 5 && worldIn.isAirBlock(position))
        {
            position = position.down();
        }

        // A base at y 4 or lower leaves no room for the box below it.
        if (position.getY() <= 4)
        {
            return false;
        }
        else
        {
            // The box starts 4 below the found block, so layers 0 to 3 take fluid and layers 4 to
            // 7 stay air.
            position = position.down(4);
            // The mask is indexed (x*16+z)*8+y, giving 16*16*8 = 2048 cells.
            boolean[] aboolean = new boolean[2048];
            // Between 4 and 7 ellipsoids.
            int i = rand.nextInt(4) + 4;

            for (int j = 0; j < i; ++j)
            {
                // d0, d1 and d2 are the diameters on x, y and z: x and z lie in [3,9), y in [2,6).
                double d0 = rand.nextDouble() * 6.0D + 3.0D;
                double d1 = rand.nextDouble() * 4.0D + 2.0D;
                double d2 = rand.nextDouble() * 6.0D + 3.0D;
                // Each centre keeps its ellipsoid inside the box, with a margin of 1 on x and z
                // and 2 on y. For example, d0 = 6 gives d3 in [4,12).
                double d3 = rand.nextDouble() * (16.0D - d0 - 2.0D) + 1.0D + d0 / 2.0D;
                double d4 = rand.nextDouble() * (8.0D - d1 - 4.0D) + 2.0D + d1 / 2.0D;
                double d5 = rand.nextDouble() * (16.0D - d2 - 2.0D) + 1.0D + d2 / 2.0D;

                // Cells 0 and 15 (and 0 and 7 on y) are never marked, which leaves room for the
                // shell at the box edge.
                for (int k = 1; k < 15; ++k)
                {
                    for (int l = 1; l < 15; ++l)
                    {
                        for (int i1 = 1; i1 < 7; ++i1)
                        {
                            double d6 = ((double)k - d3) / (d0 / 2.0D);
                            double d7 = ((double)i1 - d4) / (d1 / 2.0D);
                            double d8 = ((double)l - d5) / (d2 / 2.0D);
                            // A value below 1 means the cell lies inside the ellipsoid, with each
                            // axis scaled by half its diameter.
                            double d9 = d6 * d6 + d7 * d7 + d8 * d8;

                            if (d9 < 1.0D)
                            {
                                aboolean[(k * 16 + l) * 8 + i1] = true;
                            }
                        }
                    }
                }
            }

            boolean flag;

            for (int j1 = 0; j1 < 16; ++j1)
            {
                for (int l2 = 0; l2 < 16; ++l2)
                {
                    for (int k3 = 0; k3 < 8; ++k3)
                    {
                        // Shell cell: it is unmarked but touches a marked cell along one of the
                        // six axis directions. Each bounds test keeps the neighbour index inside
                        // the array.
                        flag = !aboolean[(j1 * 16 + l2) * 8 + k3] && (j1 < 15 && aboolean[((j1 + 1) * 16 + l2) * 8 + k3] || j1 > 0 && aboolean[((j1 - 1) * 16 + l2) * 8 + k3] || l2 < 15 && aboolean[(j1 * 16 + l2 + 1) * 8 + k3] || l2 > 0 && aboolean[(j1 * 16 + (l2 - 1)) * 8 + k3] || k3 < 7 && aboolean[(j1 * 16 + l2) * 8 + k3 + 1] || k3 > 0 && aboolean[(j1 * 16 + l2) * 8 + (k3 - 1)]);

                        if (flag)
                        {
                            Material material = worldIn.getBlockState(position.add(j1, k3, l2)).getBlock().getMaterial();

                            // Liquid beside the air-filled upper layers would pour into the lake.
                            if (k3 >= 4 && material.isLiquid())
                            {
                                return false;
                            }

                            // Below the surface, the wall must be solid or the same fluid so the
                            // fluid cannot spill out.
                            if (k3 < 4 && !material.isSolid() && worldIn.getBlockState(position.add(j1, k3, l2)).getBlock() != this.fluidBlock)
                            {
                                return false;
                            }
                        }
                    }
                }
            }

            for (int j1 = 0; j1 < 16; ++j1)
            {
                for (int l2 = 0; l2 < 16; ++l2)
                {
                    for (int k3 = 0; k3 < 8; ++k3)
                    {
                        if (aboolean[(j1 * 16 + l2) * 8 + k3])
                        {
                            // Marked cells from layer 4 up become air, and those below become the
                            // fluid.
                            worldIn.setBlockState(position.add(j1, k3, l2), k3 >= 4 ? Blocks.AIR.getDefaultState() : this.fluidBlock.getDefaultState(), 2);
                        }
                    }
                }
            }

            for (int j1 = 0; j1 < 16; ++j1)
            {
                for (int l2 = 0; l2 < 16; ++l2)
                {
                    for (int k3 = 4; k3 < 8; ++k3)
                    {
                        if (aboolean[(j1 * 16 + l2) * 8 + k3])
                        {
                            BlockPos blockpos1 = position.add(j1, k3 - 1, l2);

                            // Only dirt right under a cleared cell that now gets sky light is
                            // regrown.
                            if (worldIn.getBlockState(blockpos1).getBlock() == Blocks.DIRT && worldIn.getLightFor(LightType.SKY, position.add(j1, k3, l2)) > 0)
                            {
                                Biome biomegenbase = worldIn.getBiome(blockpos1);

                                if (biomegenbase.topBlock.getBlock() == Blocks.MYCELIUM)
                                {
                                    worldIn.setBlockState(blockpos1, Blocks.MYCELIUM.getDefaultState(), 2);
                                }
                                else
                                {
                                    worldIn.setBlockState(blockpos1, Blocks.GRASS.getDefaultState(), 2);
                                }
                            }
                        }
                    }
                }
            }

            // For lava, solid shell cells become stone. In the lower layers this always happens;
            // from layer 4 up it happens with a 50% chance, from rand.nextInt(2) != 0.
            if (this.fluidBlock.getMaterial() == Material.LAVA)
            {
                for (int j1 = 0; j1 < 16; ++j1)
                {
                    for (int l2 = 0; l2 < 16; ++l2)
                    {
                        for (int k3 = 0; k3 < 8; ++k3)
                        {
                            flag = !aboolean[(j1 * 16 + l2) * 8 + k3] && (j1 < 15 && aboolean[((j1 + 1) * 16 + l2) * 8 + k3] || j1 > 0 && aboolean[((j1 - 1) * 16 + l2) * 8 + k3] || l2 < 15 && aboolean[(j1 * 16 + l2 + 1) * 8 + k3] || l2 > 0 && aboolean[(j1 * 16 + (l2 - 1)) * 8 + k3] || k3 < 7 && aboolean[(j1 * 16 + l2) * 8 + k3 + 1] || k3 > 0 && aboolean[(j1 * 16 + l2) * 8 + (k3 - 1)]);

                            if (flag && (k3 < 4 || rand.nextInt(2) != 0) && worldIn.getBlockState(position.add(j1, k3, l2)).getBlock().getMaterial().isSolid())
                            {
                                worldIn.setBlockState(position.add(j1, k3, l2), Blocks.STONE.getDefaultState(), 2);
                            }
                        }
                    }
                }
            }

            // For water, each column is checked at layer 4, just above the fluid's top layer, and
            // gets ice wherever canBlockFreezeWater allows.
            if (this.fluidBlock.getMaterial() == Material.WATER)
            {
                for (int j1 = 0; j1 < 16; ++j1)
                {
                    for (int l2 = 0; l2 < 16; ++l2)
                    {
                        int k3 = 4;

                        if (worldIn.canBlockFreezeWater(position.add(j1, k3, l2)))
                        {
                            worldIn.setBlockState(position.add(j1, k3, l2), Blocks.ICE.getDefaultState(), 2);
                        }
                    }
                }
            }

            // Reached only after the shell check passed everywhere and the lake was placed.
            return true;
        }
    }
}
