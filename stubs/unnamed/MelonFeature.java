// Stand-in for the game's melon patch feature: it places nothing here.
package unnamed;

import java.util.Random;

public class MelonFeature extends WorldGenerator {
    @Override
    public boolean generate(World worldIn, Random rand, BlockPos pos) {
        // The game's feature returns true.
        return false;
    }
}
