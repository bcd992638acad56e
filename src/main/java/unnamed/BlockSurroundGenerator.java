/*
 * Places a given block into a gap in netherrack. generate requires netherrack directly above the
 * position and either air or netherrack at the position itself. It then counts netherrack and air
 * among the four horizontal neighbours and the one below to decide whether to set the block. The
 * enclosedOnly flag, fixed at construction, switches between the strict rule and the looser one.
 */
package unnamed;

import java.util.Random;

public class BlockSurroundGenerator extends WorldGenerator
    {
        private final Block block;
        private final boolean enclosedOnly;

        public BlockSurroundGenerator(Block blockIn, boolean enclosedOnly)
        {
            this.block = blockIn;
            this.enclosedOnly = enclosedOnly;
        }

        @Override
        public boolean generate(World worldIn, Random rand, BlockPos pos)
        {
            // Only these two early exits return false; every position past them returns true,
            // whether or not a block is set.
            if (worldIn.getBlockState(pos.up()).getBlock() != Blocks.NETHERRACK)
            {
                return false;
            }
            else if (worldIn.getBlockState(pos).getBlock().getMaterial() != Material.AIR && worldIn.getBlockState(pos).getBlock() != Blocks.NETHERRACK)
            {
                return false;
            }
            else
            {
                // i counts netherrack and j counts air over the same five neighbours; the block
                // above is left out because it has already been required to be netherrack.
                int i = 0;

                if (worldIn.getBlockState(pos.west()).getBlock() == Blocks.NETHERRACK)
                {
                    ++i;
                }

                if (worldIn.getBlockState(pos.east()).getBlock() == Blocks.NETHERRACK)
                {
                    ++i;
                }

                if (worldIn.getBlockState(pos.north()).getBlock() == Blocks.NETHERRACK)
                {
                    ++i;
                }

                if (worldIn.getBlockState(pos.south()).getBlock() == Blocks.NETHERRACK)
                {
                    ++i;
                }

                if (worldIn.getBlockState(pos.down()).getBlock() == Blocks.NETHERRACK)
                {
                    ++i;
                }

                int j = 0;

                if (worldIn.isAirBlock(pos.west()))
                {
                    ++j;
                }

                if (worldIn.isAirBlock(pos.east()))
                {
                    ++j;
                }

                if (worldIn.isAirBlock(pos.north()))
                {
                    ++j;
                }

                if (worldIn.isAirBlock(pos.south()))
                {
                    ++j;
                }

                if (worldIn.isAirBlock(pos.down()))
                {
                    ++j;
                }

                // The block is placed when all five neighbours are netherrack. If enclosedOnly is
                // false, it is also placed when four are netherrack and one is air.
                if (this.enclosedOnly || i != 4 || j != 1)
                {
                    // Reached when enclosedOnly is true or for any other mix of neighbours. For
                    // example, four netherrack plus one non-air block give i = 4 and j = 0, so
                    // nothing is placed but true is still returned.
                    if (i == 5)
                    {
                        worldIn.setBlockState(pos, this.block.getDefaultState(), 2);
                        worldIn.forceBlockUpdateTick(this.block, pos, rand);
                    }

                    return true;
                }
                else
                {
                    // Reached only with enclosedOnly false, i = 4 and j = 1, so exactly one side
                    // is open to air.
                    worldIn.setBlockState(pos, this.block.getDefaultState(), 2);
                    worldIn.forceBlockUpdateTick(this.block, pos, rand);
                    return true;
                }
            }
        }
    }
