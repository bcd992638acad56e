// Stand-in for the game's tall grass feature (of a grass type): tall grass on air above grass at some places around the position.
package unnamed;

import java.util.Random;

public class GrassFeature extends WorldGenerator {
    private TallGrassBlock.GrassType type = TallGrassBlock.GrassType.GRASS;

    public GrassFeature() {
    }

    public GrassFeature(TallGrassBlock.GrassType type) {
        this.type = type;
    }

    @Override
    public boolean generate(World worldIn, Random rand, BlockPos pos) {
        for (int i = 0; i < 128; ++i) {
            BlockPos target = pos.add(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
            if (worldIn.isAirBlock(target) && worldIn.getBlockState(target.down()).getBlock() == Blocks.GRASS) {
                worldIn.setBlockState(target, Blocks.TALLGRASS, 2);
            }
        }
        return true;
    }
}
