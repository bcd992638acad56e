/*
 * Builds a large tree with a 2x2 trunk of Blocks.LOG2 and a wide Blocks.LEAVES2 crown. generate
 * picks a height, passes every cell of the volume above pos to canGrowInto, and needs grass or
 * dirt below. It then lays the trunk, letting its top lean sideways. Leaf layers are placed around
 * the trunk top k1, and random branches hang from the ring around the trunk. Leaves only ever go
 * into air, through placeLeavesIfAir.
 */
package unnamed;

import java.util.Random;

public class WorldGenCanopyTree
extends PlantBlockBase
{
	public WorldGenCanopyTree(boolean notify)
	{
		super(notify);
	}

	@Override
	public boolean generate(World worldIn, Random rand, BlockPos pos)
	{
		// Height i is 6 to 8: nextInt(3) gives 0..2 and nextInt(2) gives 0..1.
		int i = rand.nextInt(3) + rand.nextInt(2) + 6;
		boolean flag = true;

		if (pos.getY() >= 1 && pos.getY() + i + 1 <= 256)
		{
			for (int y = pos.getY(); y <= pos.getY() + 1 + i; ++y)
			{
				// Clearance radius is 0 at the base, 1 for the trunk and 2 for the top three
				// layers. With i=6 and base 64, y runs 64..71 and radius 2 applies to 69..71.
				int k = 1;

				if (y == pos.getY())
				{
					k = 0;
				}

				if (y >= pos.getY() + 1 + i - 2)
				{
					k = 2;
				}

				// The && flag terms stop the x and z loops at the first blocked cell, but the y
				// loop still runs to its end.
				for (int x = pos.getX() - k; x <= pos.getX() + k && flag; ++x)
				{
					for (int z = pos.getZ() - k; z <= pos.getZ() + k && flag; ++z)
					{
						if (y >= 0 && y < 256)
						{
							if (!this.canGrowInto(worldIn.getBlockState(new BlockPos(x, y, z)).getBlock()))
							{
								flag = false;
							}
						}
						else
						{
							flag = false;
						}
					}
				}
			}

			if (!flag)
			{
				return false;
			}
			else
			{
				Block block = worldIn.getBlockState(pos.down()).getBlock();

				if ((block == Blocks.GRASS || block == Blocks.DIRT) && pos.getY() < 256 - i - 1)
				{
					// These are the four cells under the 2x2 footprint: pos, +x, +z and +x+z.
					this.turnToDirt(worldIn, pos.down());
					this.turnToDirt(worldIn, pos.add(1, -1, 0));
					this.turnToDirt(worldIn, pos.add(1, -1, 1));
					this.turnToDirt(worldIn, pos.add(0, -1, 1));
					EnumFacing enumfacing = EnumFacing.Plane.HORIZONTAL.random(rand);
					// The lean starts at layer i1 = i-0..3 and lasts l2 = 0..2 steps in one
					// horizontal direction.
					int i1 = i - rand.nextInt(4);
					int l2 = 2 - rand.nextInt(3);
					int i2 = pos.getX();
					int j1 = pos.getZ();
					int k1 = 0;

					for (int l1 = 0; l1 < i; ++l1)
					{
						int y = pos.getY();
						int blockY = y + l1;

						// For example, with i=7, i1=5 and l2=2, the trunk shifts one cell at
						// layers 5 and 6.
						if (l1 >= i1 && l2 > 0)
						{
							i2 += enumfacing.getFrontOffsetX();
							j1 += enumfacing.getFrontOffsetZ();
							--l2;
						}

						BlockPos blockpos = new BlockPos(i2, blockY, j1);
						Material material = worldIn.getBlockState(blockpos).getBlock().getMaterial();

						// Logs go only into air or leaves, and k1 keeps the Y of the last layer
						// placed. If no layer is placed, k1 stays 0.
						if (material == Material.AIR || material == Material.LEAVES)
						{
							this.placeAtSlot(worldIn, blockpos, Blocks.LOG2, BlockPlanks.EnumType.DARK_OAK.getMetadata() - 4);
							this.placeAtSlot(worldIn, blockpos.east(), Blocks.LOG2, BlockPlanks.EnumType.DARK_OAK.getMetadata() - 4);
							this.placeAtSlot(worldIn, blockpos.south(), Blocks.LOG2, BlockPlanks.EnumType.DARK_OAK.getMetadata() - 4);
							this.placeAtSlot(worldIn, blockpos.east().south(), Blocks.LOG2, BlockPlanks.EnumType.DARK_OAK.getMetadata() - 4);
							k1 = blockY;
						}
					}

					// Offsets i2+j2 and 1+i2-j2 mirror around the 2x2 trunk. This gives a 6x6
					// layer at k1-1 spanning i2-2..i2+3.
					for (int j2 = -2; j2 <= 0; ++j2)
					{
						for (int l3 = -2; l3 <= 0; ++l3)
						{
							int i4 = -1;
							this.placeLeavesIfAir(worldIn, i2 + j2, k1 + i4, j1 + l3);
							this.placeLeavesIfAir(worldIn, 1 + i2 - j2, k1 + i4, j1 + l3);
							this.placeLeavesIfAir(worldIn, i2 + j2, k1 + i4, 1 + j1 - l3);
							this.placeLeavesIfAir(worldIn, 1 + i2 - j2, k1 + i4, 1 + j1 - l3);

							// The layer at k1+1 is the same 6x6 with some outer corner cells
							// skipped, such as j2=-2 with l3 of -2 or -1.
							if ((j2 > -2 || l3 > -1) && (j2 != -1 || l3 != -2))
							{
								i4 = 1;
								this.placeLeavesIfAir(worldIn, i2 + j2, k1 + i4, j1 + l3);
								this.placeLeavesIfAir(worldIn, 1 + i2 - j2, k1 + i4, j1 + l3);
								this.placeLeavesIfAir(worldIn, i2 + j2, k1 + i4, 1 + j1 - l3);
								this.placeLeavesIfAir(worldIn, 1 + i2 - j2, k1 + i4, 1 + j1 - l3);
							}
						}
					}

					if (rand.nextBoolean())
					{
						this.placeLeavesIfAir(worldIn, i2, k1 + 2, j1);
						this.placeLeavesIfAir(worldIn, i2 + 1, k1 + 2, j1);
						this.placeLeavesIfAir(worldIn, i2 + 1, k1 + 2, j1 + 1);
						this.placeLeavesIfAir(worldIn, i2, k1 + 2, j1 + 1);
					}

					// An 8x8 layer at k1 covers offsets -3..4. It drops cells where both offsets
					// have a magnitude of 3 or more, which rounds the corners.
					for (int i5 = -3; i5 <= 4; ++i5)
					{
						for (int j3 = -3; j3 <= 4; ++j3)
						{
							if ((i5 != -3 || j3 != -3) && (i5 != -3 || j3 != 4) && (i5 != 4 || j3 != -3) && (i5 != 4 || j3 != 4) && (Math.abs(i5) < 3 || Math.abs(j3) < 3))
							{
								this.placeLeavesIfAir(worldIn, i2 + i5, k1, j1 + j3);
							}
						}
					}

					for (int j5 = -1; j5 <= 2; ++j5)
					{
						for (int k3 = -1; k3 <= 2; ++k3)
						{
							// Only cells in the ring around the 2x2 trunk qualify, each with a
							// 1-in-3 chance.
							if ((j5 < 0 || j5 > 1 || k3 < 0 || k3 > 1) && rand.nextInt(3) <= 0)
							{
								// Each branch hangs 2..4 logs down from k1-1, then puts a 3x3 leaf
								// layer at k1 and a 5x5 layer without corners at k1-1.
								int k4 = rand.nextInt(3) + 2;

								for (int l4 = 0; l4 < k4; ++l4)
								{
									this.placeAtSlot(worldIn, new BlockPos(i2 + j5, k1 - l4 - 1, j1 + k3), Blocks.LOG2, BlockPlanks.EnumType.DARK_OAK.getMetadata() - 4);
								}

								for (int i6 = -1; i6 <= 1; ++i6)
								{
									for (int l6 = -1; l6 <= 1; ++l6)
									{
										this.placeLeavesIfAir(worldIn, i2 + j5 + i6, k1 - 0, j1 + k3 + l6);
									}
								}

								for (int j6 = -2; j6 <= 2; ++j6)
								{
									for (int k6 = -2; k6 <= 2; ++k6)
									{
										if (Math.abs(j6) != 2 || Math.abs(k6) != 2)
										{
											this.placeLeavesIfAir(worldIn, i2 + j5 + j6, k1 - 1, j1 + k3 + k6);
										}
									}
								}
							}
						}
					}

					// Returns true even if no trunk layer found room.
					return true;
				}
				else
				{
					return false;
				}
			}
		}
		else
		{
			return false;
		}
	}

	/**
	 * Leaves only go into air, so logs, existing leaves and other blocks stay as they are. Meta 1
	 * is passed to placeAtSlot.
	 */
	private void placeLeavesIfAir(World worldIn, int x, int y, int z)
	{
		Block block = worldIn.getBlockState(new BlockPos(x, y, z)).getBlock();

		if (block.getMaterial() == Material.AIR)
		{
			this.placeAtSlot(worldIn, new BlockPos(x, y, z), Blocks.LEAVES2, 1);
		}
	}
}
