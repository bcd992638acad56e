/*
 * Base class for generators that place blocks. generate must be implemented and reset does nothing
 * by default. All placement goes through setBlockState, which passes flag 3 when notifyClients is
 * set and 2 otherwise. The no-argument constructor picks 2.
 */
package unnamed;

import java.util.Random;

public abstract class WorldGenerator {
	private final boolean notifyClients;

	public WorldGenerator() {
		this(false);
	}

	public WorldGenerator(boolean notifyClients) {
		this.notifyClients = notifyClients;
	}

	public abstract boolean generate(World world, Random rand, BlockPos pos);

	public void reset() {
	}

	protected void placeAt(World worldIn, BlockPos pos, Block block) {
		// Plain placement uses the block's state for metadata 0.
		this.placeAtSlot(worldIn, pos, block, 0);
	}

	protected void placeAtSlot(World worldIn, BlockPos pos, Block block, int subItem) {
		this.setBlockState(worldIn, pos, block.getStateFromMeta(subItem));
	}

	protected void setBlockState(World worldIn, BlockPos pos, IBlockState state) {
		if (this.notifyClients) {
			worldIn.setBlockState(pos, state, 3);
		} else {
			worldIn.setBlockState(pos, state, 2);
		}
	}
}
