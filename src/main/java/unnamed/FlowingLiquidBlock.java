/*
 * Runs the tick of a flowing liquid block. updateTick recomputes the block's level from its
 * horizontal neighbours and any liquid above, then either turns the block still, removes it, or
 * stores the new level. After that it pushes liquid down, or sideways toward the nearest drop that
 * getSpreadDirections and getSlopeDistance find. Level 0 is a source, 1 to 7 mark distance from
 * it, and 8 or more mark falling liquid. getMinNeighbourLevel counts sources into the shared field
 * sourceCount, so updateTick resets that field before its neighbour loop.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class FlowingLiquidBlock extends LiquidBlock {
	/**
	 * getMinNeighbourLevel sets this during a tick and the same tick reads it right after; it holds the
	 * number of neighbouring sources (level 0).
	 */
	int sourceCount;

	protected FlowingLiquidBlock(Material material) {
		super(material);
	}

	private void placeStillLiquid(World worldIn, BlockPos pos,
			IBlockState state) {
		worldIn.setBlockState(pos,
				getStillBlock(material).getDefaultState()
						.withProperty(FlowingLiquidBlock.LEVEL, state.getValue(FlowingLiquidBlock.LEVEL)), 2);
	}

	@Override
	public void updateTick(World worldIn, BlockPos pos, IBlockState state,
			Random rand) {
		IBlockState iblockstate = state;
		int i = ((Integer) state.getValue(FlowingLiquidBlock.LEVEL)).intValue();
		// b0 is how much the level drops per block: 2 for lava when the provider's
		// doesWaterVaporize() is false, otherwise 1.
		byte b0 = 1;
		if (material == Material.LAVA
				&& !worldIn.provider.doesWaterVaporize())
			b0 = 2;
		// j is the delay before the next scheduled tick; lava may multiply it by four further
		// down.
		int j = tickRate(worldIn);
		if (i > 0) {
			// -100 means no liquid neighbour has been seen yet; getMinNeighbourLevel replaces it
			// with the first real level it meets.
			int l = -100;
			sourceCount = 0;

			for (Iterator iterator = EnumFacing.Plane.HORIZONTAL
					.iterator(); iterator.hasNext();) {
				EnumFacing enumfacing = (EnumFacing) iterator.next();
				BlockPos blockpos = pos.offset(enumfacing);
				l = getMinNeighbourLevel(worldIn, blockpos, l);
			}
			// Example: a weakest neighbour level of 3 with b0 of 1 gives 4. A neighbour level of 7
			// gives 8, which is too weak, so j1 becomes -1 and the block drains. If no neighbour
			// was found, l stays -100 and j1 is also -1.
			int j1 = l + b0;
			if (j1 >= 8 || l < 0)
				j1 = -1;
			// liquid above feeds this block as a falling column
			if (getLevel(worldIn,
					pos.up()) >= 0) {
				int k1 = getLevel(worldIn,
						pos.up());
				// Liquid above that is already falling passes its level on unchanged; a
				// non-falling level gets 8 added, so a source above gives 8.
				if (k1 >= 8)
					j1 = k1;
				else
					j1 = k1 + 8;
			}
			// two neighbouring water sources over solid ground or a source form a new source
			if (sourceCount >= 2
					&& material == Material.WATER) {
				IBlockState iblockstate1 = worldIn.getBlockState(pos
						.down());
				if (iblockstate1.getBlock().getMaterial().isSolid())
					j1 = 0;
				else if (iblockstate1
						.getBlock()
						.getMaterial() == material
						&& ((Integer) iblockstate1
								.getValue(FlowingLiquidBlock.LEVEL))
										.intValue() == 0)
					j1 = 0;
			}
			// Lava that would get weaker (j1 > i) waits four times as long on the three of four
			// ticks where rand.nextInt(4) is not 0.
			if (material == Material.LAVA
					&& i < 8 && j1 < 8 && j1 > i
					&& rand.nextInt(4) != 0)
				j = j * 4;
			// An unchanged level means the flow has settled, so the block becomes its still form
			// at the same level.
			if (j1 == i)
				placeStillLiquid(worldIn, pos, iblockstate);
			else {
				// From here on, i holds the new level, which the downward and sideways flow below
				// use.
				i = j1;
				if (j1 < 0)
					worldIn.setBlockToAir(pos);
				else {
					state = iblockstate.withProperty(
							FlowingLiquidBlock.LEVEL,
							Integer.valueOf(j1));
					worldIn.setBlockState(pos, state, 2);
					worldIn.scheduleUpdate(pos, this, j);
					worldIn.notifyNeighborsOfStateChange(pos, this);
				}
			}
		} else
			placeStillLiquid(worldIn, pos, iblockstate);
		// Flowing down comes first: when the block below accepts liquid, nothing spreads sideways
		// this tick.
		IBlockState iblockstate2 = worldIn
				.getBlockState(pos.down());
		if (canFlowInto(worldIn, pos.down(),
				iblockstate2))

			if (material == Material.LAVA
					&& worldIn.getBlockState(
							pos.down()).getBlock()
							.getMaterial() == Material.WATER) {
				// Lava falling onto water turns that water into stone and ends the tick.
				worldIn.setBlockState(pos.down(),
						Blocks.STONE.getDefaultState());
				triggerMixEffects(worldIn,
						pos.down());
				return;
			} else if (i >= 8)
				flowInto(worldIn,
						pos.down(),
						iblockstate2,
						i);
			else
				flowInto(worldIn,
						pos.down(),
						iblockstate2, i + 8);
		else if (i >= 0
				&& (i == 0 || isBlocked(worldIn, pos.down(),
						iblockstate2))) {
			Set set = getSpreadDirections(worldIn, pos);
			// Falling liquid spreads sideways as level 1. A computed level of 8 or more is too
			// weak to spread at all.
			int k1 = i + b0;
			if (i >= 8)
				k1 = 1;
			if (k1 >= 8)
				return;
			for (Iterator iterator1 = set
					.iterator(); iterator1.hasNext();) {
				EnumFacing enumfacing1 = (EnumFacing) iterator1.next();
				BlockPos blockpos1 = pos.offset(enumfacing1);
				flowInto(worldIn, blockpos1,
						worldIn.getBlockState(pos.offset(enumfacing1)), k1);
			}
		}
	}

	/**
	 * canFlowInto is checked again here, so callers may pass any target. A replaced block that is
	 * not air plays mix effects for lava, or is dropped as an item for other liquids.
	 */
	private void flowInto(World worldIn, BlockPos pos,
			IBlockState state, int level) {
		if (canFlowInto(worldIn, pos,
				state)) {
			if (state.getBlock() != Blocks.AIR)
				if (material == Material.LAVA)
					triggerMixEffects(worldIn,
							pos);
				else
					state.getBlock()
							.dropBlockAsItem(worldIn,
									pos,
									state, 0);
			worldIn.setBlockState(pos,
					getDefaultState().withProperty(
							FlowingLiquidBlock.LEVEL,
							Integer.valueOf(level)), 3);
		}
	}

	/**
	 * Searches depth-first over horizontal neighbours, never stepping back through fromFacing. It
	 * returns the distance of the first open cell that has an open cell below it, and recurses
	 * only while distance is under 4. A result of 1000 means no drop was found.
	 */
	private int getSlopeDistance(World worldIn, BlockPos pos,
			int distance, EnumFacing fromFacing) {
		int i = 1000;
		for (Iterator iterator = EnumFacing.Plane.HORIZONTAL
				.iterator(); iterator.hasNext();) {
			EnumFacing enumfacing = (EnumFacing) iterator.next();
			if (enumfacing != fromFacing) {
				BlockPos blockpos = pos.offset(enumfacing);
				IBlockState iblockstate = worldIn
						.getBlockState(blockpos);
				if (!isBlocked(worldIn, blockpos, iblockstate))
					if (iblockstate.getBlock().getMaterial() == material
							&& ((Integer) iblockstate
									.getValue(FlowingLiquidBlock.LEVEL))
											.intValue() <= 0)
						continue;
					else if (!isBlocked(worldIn,
							blockpos.down(), iblockstate))
						return distance;
					else if (distance < 4) {
						int j;
						if ((j = getSlopeDistance(worldIn, blockpos,
								distance + 1,
								enumfacing.getOpposite())) < i)
							i = j;
					}
			}
		}
		return i;
	}

	/**
	 * Scores each open horizontal neighbour that is not a source of this liquid: the cost is 0 if
	 * that neighbour has an open cell below it, otherwise its slope distance. It keeps every
	 * direction that ties for the lowest cost. Example: east 2, north 2, west 3 gives {east,
	 * north}. If all neighbours are blocked, the set is empty.
	 */
	private Set getSpreadDirections(World worldIn,
			BlockPos pos) {
		int i = 1000;
		EnumSet enumset = EnumSet.noneOf(EnumFacing.class);
		for (Iterator iterator = EnumFacing.Plane.HORIZONTAL
				.iterator(); iterator.hasNext();) {
			EnumFacing enumfacing = (EnumFacing) iterator.next();
			BlockPos blockpos = pos.offset(enumfacing);
			IBlockState iblockstate = worldIn.getBlockState(blockpos);
			if (!isBlocked(worldIn, blockpos, iblockstate)) {
				if (iblockstate.getBlock().getMaterial() == material
						&& ((Integer) iblockstate
								.getValue(FlowingLiquidBlock.LEVEL))
										.intValue() <= 0)
					continue;
				int j;
				if (isBlocked(worldIn, blockpos.down(),
						worldIn.getBlockState(blockpos
								.down())))
					j = getSlopeDistance(worldIn, blockpos,
							1, enumfacing.getOpposite());
				else
					j = 0;
				// A strictly lower cost drops the earlier ties; an equal cost is added next to
				// them.
				if (j < i)
					enumset.clear();
				if (j <= i) {
					enumset.add(enumfacing);
					i = j;
				}
			}
		}
		return enumset;
	}

	/**
	 * The block is read from the world at pos, and the state argument is not used. Doors, standing
	 * signs, ladders, reeds and portal material always count as blocked; any other block is
	 * blocked when its material blocks movement.
	 */
	private boolean isBlocked(World worldIn, BlockPos pos,
			IBlockState state) {
		Block block = worldIn
				.getBlockState(pos).getBlock();
		return !(block instanceof BlockDoor)
				&& block != Blocks.STANDING_SIGN
				&& block != Blocks.LADDER
				&& block != Blocks.REEDS
				?
				block.material == Material.PORTAL ? true : block.material.blocksMovement() : true;
	}

	/**
	 * A negative level means no liquid here, so currentMin is kept. A falling level counts as 0
	 * for the minimum, but only a true level 0 adds to sourceCount. Example: with currentMin -100
	 * and a neighbour at 3, the result is 3; a later neighbour at 5 keeps it at 3.
	 */
	protected int getMinNeighbourLevel(World worldIn, BlockPos pos, int currentMin) {
		int i = getLevel(worldIn,
				pos);
		if (i < 0)
			return currentMin;
		if (i == 0)
			sourceCount++;
		if (i >= 8)
			i = 0;
		return currentMin >= 0 && i >= currentMin ? currentMin : i;
	}

	private boolean canFlowInto(World worldIn, BlockPos pos, IBlockState state) {
		Material material = state.getBlock().getMaterial();
		// Liquid never replaces its own material, lava, or a blocked cell.
		return material != this.material && material != Material.LAVA
				&& !isBlocked(worldIn, pos,
						state);
	}

	@Override
	public void onBlockAdded(World worldIn, BlockPos pos, IBlockState state) {
		// When checkForMixing returns true, no tick is scheduled.
		if (!checkForMixing(worldIn, pos, state))
			worldIn.scheduleUpdate(pos, this,
					tickRate(worldIn));
	}
}
