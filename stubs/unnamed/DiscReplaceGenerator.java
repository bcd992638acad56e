// Stand-in for the game's feature of this name: it places nothing here.
package unnamed;

import java.util.Random;

public class DiscReplaceGenerator extends WorldGenerator {
    public DiscReplaceGenerator(Block block, int radius) {
    }

    @Override
    public boolean generate(World worldIn, Random rand, BlockPos pos) {
        return false;
    }
}
