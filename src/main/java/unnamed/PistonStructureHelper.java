/*
 * Works out which blocks a piston move would shift and which it would break. The constructor fixes
 * endPos and moveDirection. canMove clears both lists, then fills them through canMoveBlock.
 * canMoveBlock walks the line of blocks being pushed, pulls rows stuck to slime, and through
 * isSideFree recurses into slime's side neighbours. At most 12 blocks are moved. The getters
 * return the live lists, which only hold a result after canMove has run.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class PistonStructureHelper {
	private final World world;
	private final BlockPos startPos;
	private final BlockPos endPos;
	private final EnumFacing moveDirection;
	private final List blocksToMove = Lists.newArrayList();
	private final List blocksToBreak = Lists.newArrayList();

	public PistonStructureHelper(World worldIn, BlockPos pos, EnumFacing facing,
			boolean extending) {
		world = worldIn;
		startPos = pos;
		// When retracting, the block two steps out is pulled back toward the piston, opposite to
		// facing.
		if (extending) {
			moveDirection = facing;
			endPos = pos.offset(facing);
		} else {
			moveDirection = facing.getOpposite();
			endPos = pos.offset(facing, 2);
		}
	}

	public boolean canMove() {
		blocksToMove.clear();
		blocksToBreak.clear();
		Block block = world.getBlockState(endPos).getBlock();
		// A front block that cannot be pushed but has mobility flag 1 is broken instead, and
		// nothing is moved.
		if (!PistonBlock.canPush(block, world, endPos, moveDirection, false))
			if (block.getMobilityFlag() == 1) {
				blocksToBreak.add(endPos);
				return true;
			} else
				return false;
		if (!canMoveBlock(endPos))
			return false;
		// The loop goes by index because isSideFree can append to blocksToMove while it runs.
		for (int i = 0; i < blocksToMove.size(); i++) {
			BlockPos blockpos = (BlockPos) blocksToMove.get(i);
			if (world.getBlockState(blockpos)
					.getBlock() == Blocks.SLIME
					&& !isSideFree(blockpos))
				return false;
		}
		return true;
	}

	/**
	 * Returns true without adding anything for air, unpushable blocks, the piston's own position
	 * and blocks already listed. Otherwise it adds the block, any slime-pulled blocks behind it
	 * and the row in front of it, keeping the total at 12 or fewer.
	 */
	private boolean canMoveBlock(BlockPos pos) {
		Block block = world.getBlockState(pos).getBlock();
		if (block.getMaterial() == Material.AIR)
			return true;
		if (!PistonBlock.canPush(block, world, pos, moveDirection, false))
			return true;
		if (pos.equals(startPos))
			return true;
		if (blocksToMove.contains(pos))
			return true;
		// i counts the column that starts at pos and runs backwards against the move.
		int i = 1;
		if (i + blocksToMove.size() > 12)
			return false;
		// slime pulls the blocks behind it along
		while (block == Blocks.SLIME) {
			BlockPos blockpos = pos.offset(moveDirection.getOpposite(), i);
			block = world.getBlockState(blockpos).getBlock();
			if (block.getMaterial() == Material.AIR || !PistonBlock.canPush(block, world, blockpos, moveDirection, false)
					|| blockpos.equals(startPos))
				break;
			i++;
			if (i + blocksToMove.size() > 12)
				return false;
		}
		int k = 0;
		// Blocks behind pos are added farthest first, ending with pos itself. k counts every entry
		// this call adds.
		for (int j = i - 1; j >= 0; j--) {
			blocksToMove.add(pos.offset(moveDirection.getOpposite(), j));
			k++;
		}
		for (int l = 1;; ++l) {
			BlockPos blockpos1 = pos.offset(moveDirection, l);
			// Reaching a block that is already listed joins the two chains. Example of reorderList
			// with list [A,B,C,X,Y], k 2 and index 1: the result is [A,X,Y,B,C]. The slimes up to
			// the joined part are then checked.
			int index = blocksToMove.indexOf(blockpos1);
			if (index > -1) {
				reorderList(k, index);
				for (int i1 = 0; i1 <= index + k; i1++) {
					BlockPos blockpos2 = (BlockPos) blocksToMove.get(i1);
					if (world.getBlockState(blockpos2).getBlock() == Blocks.SLIME && !isSideFree(blockpos2))
						return false;
				}
				return true;
			}
			block = world.getBlockState(blockpos1).getBlock();
			if (block.getMaterial() == Material.AIR)
				return true;
			if (!PistonBlock.canPush(block, world, blockpos1, moveDirection, true) || blockpos1.equals(startPos))
				return false;
			// A breakable block ends the chain; it is destroyed rather than moved.
			if (block.getMobilityFlag() == 1) {
				blocksToBreak.add(blockpos1);
				return true;
			}
			if (blocksToMove.size() >= 12)
				return false;
			blocksToMove.add(blockpos1);
			k++;
		}
	}

	// moves the last addedCount entries in front of the entry at index
	private void reorderList(int addedCount, int index) {
		ArrayList arraylist = Lists.newArrayList();
		ArrayList arraylist1 = Lists.newArrayList();
		ArrayList arraylist2 = Lists.newArrayList();
		arraylist.addAll(blocksToMove.subList(0, index));
		arraylist1.addAll(blocksToMove.subList(blocksToMove.size() - addedCount, blocksToMove.size()));
		arraylist2.addAll(blocksToMove.subList(index, blocksToMove.size() - addedCount));
		blocksToMove.clear();
		blocksToMove.addAll(arraylist);
		blocksToMove.addAll(arraylist1);
		blocksToMove.addAll(arraylist2);
	}

	/**
	 * Checks the four neighbours off the movement axis. Each goes through canMoveBlock, so
	 * neighbours stuck to the slime are added to the list as well.
	 */
	private boolean isSideFree(BlockPos pos) {
		EnumFacing[] aenumfacing = EnumFacing.values();
		int i = aenumfacing.length;
		for (int j = 0; j < i; j++) {
			EnumFacing enumfacing = aenumfacing[j];
			if (enumfacing.getAxis() != moveDirection.getAxis() && !canMoveBlock(pos.offset(enumfacing)))
				return false;
		}
		return true;
	}

	public List getBlocksToMove() {
		return blocksToMove;
	}

	public List getBlocksToBreak() {
		return blocksToBreak;
	}
}
