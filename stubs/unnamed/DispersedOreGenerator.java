// Stand-in for the game's Nether glowstone feature: glowstone below netherrack at the position.
package unnamed;

import java.util.Random;

public class DispersedOreGenerator extends WorldGenerator {
    @Override
    public boolean generate(World worldIn, Random rand, BlockPos pos) {
        if (!worldIn.isAirBlock(pos) || worldIn.getBlockState(pos.up()).getBlock() != Blocks.NETHERRACK) {
            return false;
        }
        // One block only, where the game's feature grows a cluster.
        worldIn.setBlockState(pos, Blocks.GLOWSTONE, 2);
        return true;
    }
}
