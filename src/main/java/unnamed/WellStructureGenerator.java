/*
 * Places a small sandstone well on sand. It drops the start through air to the ground and checks
 * for solid ground under the 5x5 footprint. It then builds a two-layer base, a cross of water, a
 * low wall with slabs, four corner pillars and a slab roof. It returns false without placing
 * anything if a check fails, and true once the well is built.
 */
package unnamed;

import com.google.common.base.Predicates;

import java.util.Random;

public class WellStructureGenerator extends WorldGenerator
{
    private static final BlockStatePredicate sandMatcher = BlockStatePredicate.of(Blocks.SAND).withCondition(SandBlock.VARIANT, Predicates.<SandBlock.EnumType>equalTo(SandBlock.EnumType.SAND));
    private final IBlockState slabState = Blocks.STONE_SLAB.getDefaultState().withProperty(BlockSandstone.TYPE, BlockSandstone.EnumType.SAND).withProperty(BlockSlab.HALF, BlockSlab.Half.BOTTOM);
    private final IBlockState fillState = Blocks.SANDSTONE.getDefaultState();
    private final IBlockState fluidState = Blocks.FLOWING_WATER.getDefaultState();

    @Override
    public boolean generate(World worldIn, Random rand, BlockPos pos)
    {
        //skip leading air
        while(worldIn.isAirBlock(pos) && pos.getY() > 2)
        {
            // Stops at the first non-air block or at y 2, so the start never goes below y 2.
            pos = pos.down();
        }

        // Only the starting block has to be plain sand.
        if(!sandMatcher.matches(worldIn.getBlockState(pos)))
            return false;

        for(int i = -2; i <= 2; ++i) {
            for(int j = -2; j <= 2; ++j) {
                // Fails if any column of the 5x5 area has air both one and two blocks below the
                // start.
                if(worldIn.isAirBlock(pos.add(i, -1, j)) && worldIn.isAirBlock(pos.add(i, -2, j))) {
                    return false;
                }
            }
        }
        for(int i = -1; i <= 0; ++i) {
            for(int j = -2; j <= 2; ++j) {
                for(int k = -2; k <= 2; ++k) {
                    // Fills layers -1 and 0 across the 5x5 area with 50 sandstone blocks, before
                    // water replaces the centre.
                    worldIn.setBlockState(pos.add(j, i, k), this.fillState, 2);
                }
            }
        }
        // Water goes in the centre and its four horizontal neighbours, making a plus shape inside
        // the sandstone rim.
        worldIn.setBlockState(pos, this.fluidState, 2);

        for(EnumFacing enumfacing : EnumFacing.Plane.HORIZONTAL)
        {
            worldIn.setBlockState(pos.offset(enumfacing), fluidState, 2);
        }


        for(int l = -2; l <= 2; ++l)
        {
            for (int j1 = -2; j1 <= 2; ++j1)
            {
                // Only border cells pass, 16 of the 25, which makes a ring one block up.
                if (l == -2 || l == 2 || j1 == -2 || j1 == 2)
                {
                    worldIn.setBlockState(pos.add(l, 1, j1), this.fillState, 2);
                }
            }
        }

        // Slabs replace the middle block of each side of the ring.
        worldIn.setBlockState(pos.add(2, 1, 0), this.slabState, 2);
        worldIn.setBlockState(pos.add(-2, 1, 0), this.slabState, 2);
        worldIn.setBlockState(pos.add(0, 1, 2), this.slabState, 2);
        worldIn.setBlockState(pos.add(0, 1, -2), this.slabState, 2);

        for(int i = -1; i <= 1; ++i)
        {
            for(int k1 = -1; k1 <= 1; ++k1)
            {
                // The roof four blocks up is a 3x3 of slabs with a full block in the middle.
                if(i == 0 && k1 == 0) {
                    worldIn.setBlockState(pos.add(i, 4, k1), this.fillState, 2);
                } else {
                    worldIn.setBlockState(pos.add(i, 4, k1), this.slabState, 2);
                }
            }
        }

        for(int l1 = 1; l1 <= 3; ++l1)
        {
            // Corner pillars at heights 1 to 3 hold up the roof at height 4.
            worldIn.setBlockState(pos.add(-1, l1, -1), this.fillState, 2);
            worldIn.setBlockState(pos.add(-1, l1, 1), this.fillState, 2);
            worldIn.setBlockState(pos.add(1, l1, -1), this.fillState, 2);
            worldIn.setBlockState(pos.add(1, l1, 1), this.fillState, 2);
        }

        return true;
    }
}
