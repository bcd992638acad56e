// Stand-in for the game's interface of a block that bone meal grows.
package unnamed;

import java.util.Random;

public interface IGrowable {
    boolean isGrowable(World world, BlockPos pos, IBlockState state, boolean isClient);

    boolean canUseBonemeal(World world, Random rand, BlockPos pos, IBlockState state);

    void grow(World world, Random rand, BlockPos pos, IBlockState state);
}
