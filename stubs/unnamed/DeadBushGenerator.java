// Stand-in for the game's feature of this name: it places nothing here.
package unnamed;

import java.util.Random;

public class DeadBushGenerator extends WorldGenerator {
    public DeadBushGenerator() {
    }

    @Override
    public boolean generate(World worldIn, Random rand, BlockPos pos) {
        return false;
    }
}
