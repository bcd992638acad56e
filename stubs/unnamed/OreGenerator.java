// Stand-in for the game's ore vein feature: the ore in place of the matched block (stone) along a short random line of the vein's size.
package unnamed;

import java.util.Random;

public class OreGenerator extends WorldGenerator {
    private final IBlockState ore;
    private final int size;
    private final BlockMatcher target;

    public OreGenerator(IBlockState ore, int size) {
        this(ore, size, BlockMatcher.forBlock(Blocks.STONE));
    }

    public OreGenerator(IBlockState ore, int size, BlockMatcher target) {
        this.ore = ore;
        this.size = size;
        this.target = target;
    }

    @Override
    public boolean generate(World worldIn, Random rand, BlockPos pos) {
        BlockPos at = pos;
        // This places a random walk of size blocks, whereas the game's vein fills ellipsoids along
        // a line.
        for (int i = 0; i < this.size; i++) {
            if (this.target.apply(worldIn.getBlockState(at))) {
                worldIn.setBlockState(at, this.ore, 2);
            }
            at = at.add(rand.nextInt(3) - 1, rand.nextInt(3) - 1, rand.nextInt(3) - 1);
        }
        return true;
    }
}
