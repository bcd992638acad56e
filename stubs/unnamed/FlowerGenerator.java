// Stand-in for the game's flower feature: the flower on air above grass at some places around the position.
package unnamed;

import java.util.Random;

public class FlowerGenerator extends WorldGenerator {
    private Block flower;

    /**
     * The type is ignored here; the game plants that kind of flower.
     */
    public FlowerGenerator(Block flower, FlowerBlock.Type type) {
        this.flower = flower;
    }

    public void setFlower(Block flower, FlowerBlock.Type type) {
        this.flower = flower;
    }

    @Override
    public boolean generate(World worldIn, Random rand, BlockPos pos) {
        for (int i = 0; i < 64; ++i) {
            BlockPos target = pos.add(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
            if (worldIn.isAirBlock(target) && worldIn.getBlockState(target.down()).getBlock() == Blocks.GRASS) {
                worldIn.setBlockState(target, this.flower, 2);
            }
        }
        return true;
    }
}
