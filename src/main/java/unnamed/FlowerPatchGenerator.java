/*
 * Places up to 64 copies of the given plant near a position; each try picks an offset of -7..7 on
 * X and Z and -3..3 on Y, and places only on air where the plant can stay, in skyless worlds only
 * below Y 255.
 */
package unnamed;

import java.util.Random;

public class FlowerPatchGenerator extends WorldGenerator {

	private BlockPlant flowerBlock;

	public FlowerPatchGenerator(BlockPlant flowerBlock) {
		this.flowerBlock = flowerBlock;
	}
	
	@Override
	public boolean generate(World worldIn, Random rand, BlockPos position) {
		
		for (int i = 0; i < 64; ++i) {
		
			BlockPos target = position.add(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
		
			if (worldIn.isAirBlock(target) && (!worldIn.provider.hasNoSky() || target.getY() < 255) && flowerBlock.canBlockStay(worldIn, target, flowerBlock.getDefaultState()))
				worldIn.setBlockState(target, flowerBlock.getDefaultState(), 2);
		
		}
		
		return true;
		
	}
	
}
