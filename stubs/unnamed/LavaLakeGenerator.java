// Stand-in for the game's Nether feature of this name: it places nothing here.
package unnamed;

import java.util.Random;

public class LavaLakeGenerator extends WorldGenerator {
    @Override
    public boolean generate(World worldIn, Random rand, BlockPos pos) {
        return false;
    }
}
