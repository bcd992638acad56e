/*
 * Lowers a start position to the first block that is neither air nor leaves, then tries four
 * random nearby spots for a dead bush.
 */
package unnamed;

import java.util.Random;

public class PatchGenerator extends WorldGenerator {
	@Override
	public boolean generate(World worldIn, Random random, BlockPos pos) {
		Block block;
		// The descent also stops at y 0, even if that spot is still air or leaves.
		while (((block = worldIn.getBlockState(pos).getBlock()).getMaterial() == Material.AIR 
				|| block.getMaterial() == Material.LEAVES) && pos.getY() > 0)
			pos = pos.down();

		for (int i = 0; i < 4; i++) {
			// Each offset is the difference of two draws, so x and z range from -7 to 7 and y from
			// -3 to 3, most often near zero.
			BlockPos blockpos1 = pos.add(
					random.nextInt(8) - random.nextInt(8),
					random.nextInt(4) - random.nextInt(4), 
					random.nextInt(8) - random.nextInt(8));

			// Only spots that are air and where the bush can stay get one, so anywhere from zero
			// to four may be placed. The method still returns true.
			if (worldIn.isAirBlock(blockpos1) && Blocks.DEADBUSH.canBlockStay(worldIn, blockpos1, Blocks.DEADBUSH.getDefaultState()))
				worldIn.setBlockState(blockpos1, Blocks.DEADBUSH.getDefaultState(), 2);
		}

		return true;
	}
}
