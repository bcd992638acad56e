/*
 * Carves winding tunnels into one chunk's block storage. It steps a point along a randomly steered
 * path and clears an ellipsoid around it at each step. generateChunk draws from the shared rand
 * how many starts a chunk gets and calls carveCanyon and carveCanyonPath for each. Each path seeds
 * its own Random, so its shape depends only on the seed passed in. A path may split into two side
 * paths, which are too narrow to split again, and steps whose box touches water are skipped.
 */
package unnamed;

import com.google.common.base.Objects;

import java.util.Random;

public class CanyonCarver extends MapGenerator {
	protected void carveCanyon(long seedMixer, int chunkXbase, int chunkZbase, BlockStorage primer, double startX, double startY, double startZ) {
		// Passing -1 for both startSegment and segmentLength makes carveCanyonPath pick its own
		// length, start halfway along and take the single-split branch; the width is 1 to 7 and
		// heightScale 0.5 halves the vertical radius.
		carveCanyonPath(seedMixer, chunkXbase, chunkZbase, primer, startX, startY, startZ, 1.0F + this.rand.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
	}
	
	protected void carveCanyonPath(long seedMixer, int chunkXbase, int chunkZbase, BlockStorage primer, double startX, double startY, double startZ, float baseWidth, float startYaw, float startPitch, int startSegment, int segmentLength, double heightScale) {
		// World coordinate of the chunk's centre, e.g. chunkXbase 2 gives 40.
		double chunkXmidPoint = (chunkXbase * 16 + 8);
		double chunkZmidPoint = (chunkZbase * 16 + 8);
		float yawChange = 0.0F;
		float pitchChange = 0.0F;
		
		Random innerRand = new Random(seedMixer);
		
		if (segmentLength <= 0) {
			// With range 8 this is 112, minus nextInt(28), so 85 to 112; range must be at least 2,
			// or nextInt gets 0 and throws.
			segmentLength = this.range * 16 - 16;
			segmentLength -= innerRand.nextInt(segmentLength / 4);
		}
		
		boolean singleSplit = false;
		
		if (startSegment == -1) {
			startSegment = segmentLength / 2;
			singleSplit = true;
		}
		
		// Lands between a quarter and three quarters of the length, e.g. 25 to 74 for 100 steps.
		int branchSplitPoint = innerRand.nextInt(segmentLength / 2) + segmentLength / 4;
		
		boolean lowVariation = innerRand.nextInt(6) == 0;
		
		for (int i = startSegment; i < segmentLength; i++) {
			// Radius follows a sine arc: 1.5 at both ends and 1.5 + baseWidth at the midpoint,
			// e.g. 4.5 at step 50 of 100 with width 3.
			double radius = 1.5D + (MathHelper.sin(i * 3.1415927F / segmentLength) * baseWidth * 1.0F);
			double yScale = radius * heightScale;
			float cosPitch = MathHelper.cos(startPitch);
			float sinPitch = MathHelper.sin(startPitch);
			startX += (MathHelper.cos(startYaw) * cosPitch);
			startY += sinPitch;
			startZ += (MathHelper.sin(startYaw) * cosPitch);
			
			// One path in six keeps its pitch longer, decaying by 0.92 a step instead of 0.7.
			if (lowVariation) {
				startPitch *= 0.92F;
			} else {
				startPitch *= 0.7F;
			}
			
			startPitch += (pitchChange * 0.1F);
			startYaw += (yawChange * 0.1F);
			pitchChange *= 0.9F;
			yawChange *= 0.75F;
			// The changes act as damped momentum: each step adds a random nudge in (-2, 2) for
			// pitch and (-4, 4) for yaw.
			pitchChange += ((innerRand.nextFloat() - innerRand.nextFloat()) * innerRand.nextFloat() * 2.0F);
			yawChange += ((innerRand.nextFloat() - innerRand.nextFloat()) * innerRand.nextFloat() * 4.0F);
			
			if (!singleSplit && i == branchSplitPoint && baseWidth > 1.0F && segmentLength > 0) {
				// Both children turn a right angle either way with a third of the pitch, carry on
				// from step i to the same end, and this path then returns.
				carveCanyonPath(innerRand.nextLong(), chunkXbase, chunkZbase, primer, startX, startY, startZ, innerRand.nextFloat() * 0.5F + 0.5F, startYaw - 1.5707964F, startPitch / 3.0F, i, segmentLength, 1.0D);
				carveCanyonPath(innerRand.nextLong(), chunkXbase, chunkZbase, primer, startX, startY, startZ, innerRand.nextFloat() * 0.5F + 0.5F, startYaw + 1.5707964F, startPitch / 3.0F, i, segmentLength, 1.0D);
				return;
			}
			
			// Ordinary paths still move on every step but skip the carving on a random one step in
			// four.
			if (singleSplit || innerRand.nextInt(4) != 0) {
				double dx = startX - chunkXmidPoint;
				double dz = startZ - chunkZmidPoint;
				double remainingSeg = (segmentLength - i);
				double distToFinish = (baseWidth + 2.0F + 16.0F);
				
				// Ends the path once even the remaining steps taken straight cannot reach the
				// chunk, e.g. dx 100, dz 0, 50 steps left, width 2 gives 10000 - 2500 > 400.
				if (dx * dx + dz * dz - remainingSeg * remainingSeg > distToFinish * distToFinish) {
					return;
				}
				
				// Too far from this chunk to touch it, so keep walking without carving.
				if (startX < chunkXmidPoint - 16.0D - radius * 2.0D || startZ < chunkZmidPoint - 16.0D - radius * 2.0D || startX > chunkXmidPoint + 16.0D + radius * 2.0D || startZ > chunkZmidPoint + 16.0D + radius * 2.0D) {
					continue;
				}
				
				// Box in chunk-local coordinates with a one-block margin, e.g. startX 37.5, radius
				// 2, chunkXbase 2 gives minX 2 and maxX 8 before clamping.
				int minX = MathHelper.floor(startX - radius) - chunkXbase * 16 - 1;
				int maxX = MathHelper.floor(startX + radius) - chunkXbase * 16 + 1;
				int minY = MathHelper.floor(startY - yScale) - 1;
				int maxY = MathHelper.floor(startY + yScale) + 1;
				int minZ = MathHelper.floor(startZ - radius) - chunkZbase * 16 - 1;
				int maxZ = MathHelper.floor(startZ + radius) - chunkZbase * 16 + 1;
				
				if (minX < 0) {
					minX = 0;
				}
				
				if (maxX > 16) {
					maxX = 16;
				}
				
				if (minY < 1) {
					minY = 1;
				}
				
				if (maxY > 248) {
					maxY = 248;
				}
				
				if (minZ < 0) {
					minZ = 0;
				}
				
				if (maxZ > 16) {
					maxZ = 16;
				}
				
				boolean hasWater = false;
				
				for (int x = minX; !hasWater && x < maxX; x++) {
					for (int z = minZ; !hasWater && z < maxZ; z++) {
						for (int y = maxY + 1; !hasWater && y >= minY - 1; y--) {
							if (y < 0 || y >= 256) {
								continue;
							}
							IBlockState state = primer.getState(x, y, z);
							if(state.getBlock() == Blocks.FLOWING_WATER || state.getBlock() == Blocks.WATER) {
								hasWater = true;
							}
							// Interior columns only need their top and bottom checked
							if (y != minY - 1 && x != minX && x != maxX - 1 && z != minZ && z != maxZ - 1) {
								// Jumping to minY lets the loop's decrement land straight on minY
								// - 1.
								y = minY;
							}
						}
					}
				}
				
				if (hasWater) {
					continue;
				}
				
				for (int x = minX; x < maxX; x++) {
					// Offset of the block centre from the path point in units of radius.
					double normX = (x + chunkXbase * 16 + 0.5D - startX) / radius;
					
					for (int z = minZ; z < maxZ; z++) {
						double normZ = (z + chunkZbase * 16 + 0.5D - startZ) / radius;
						boolean containsGrass = false;
						
						if (normX * normX + normZ * normZ < 1.0D) {
							for (int y = maxY; y > minY; y--) {
								// Uses y - 1, and the -0.7 cut flattens the ellipsoid's floor.
								double normY = (y - 1 + 0.5D - startY) / yScale;
								if (normY > -0.7D && normX * normX + normY * normY + normZ * normZ < 1.0D) {
									IBlockState state = primer.getState(x, y, z);
									// Falls back to air when the storage returns null above.
									IBlockState upperState = (IBlockState)Objects.firstNonNull(primer.getState(x, y + 1, z), Blocks.AIR.getDefaultState());
									
									if (state.getBlock() == Blocks.GRASS || state.getBlock() == Blocks.MYCELIUM) {
										// The column is walked top-down, so a grass flag set here
										// still holds when dirt is reached lower down.
										containsGrass = true;
									}
									
									if(canReplace(state, upperState)) {
										// Cleared blocks at y 10 and below become lava.
										if (y - 1 < 10) {
											primer.setState(x, y, z, Blocks.LAVA.getDefaultState());
										} else {
											primer.setState(x, y, z, Blocks.AIR.getDefaultState());
											// Sand left hanging above the hole becomes sandstone
											// of the matching colour.
											if (upperState.getBlock() == Blocks.SAND) {
												primer.setState(x, y + 1, z, upperState.getValue(SandBlock.VARIANT) == SandBlock.EnumType.RED_SAND ? Blocks.RED_SANDSTONE.getDefaultState() : Blocks.SANDSTONE.getDefaultState());
											}
											
											if (containsGrass && primer.getState(x, y - 1, z).getBlock() == Blocks.DIRT) {
												// Exposed dirt under cleared grass takes the top
												// block of the biome at that column.
												primer.setState(x, y - 1, z, this.world.getBiome(new BlockPos(x + chunkXbase * 16, 0, z + chunkZbase * 16)).topBlock.getBlock().getDefaultState());
											}
										}
									}
								}
							}
						}
					}
				}
				
				// A single-split path carves one step and stops.
				if (singleSplit) {
					break;
				}
			}
		}
	}
	
	/**
	 * Clears common ground blocks; sand and gravel only when the block above is not water.
	 */
	protected boolean canReplace(IBlockState blockstate, IBlockState upperState) {
			return blockstate.getBlock() == Blocks.STONE ? true :
			blockstate.getBlock() == Blocks.DIRT ? true :
			blockstate.getBlock() == Blocks.GRASS ? true :
			blockstate.getBlock() == Blocks.HARDENED_CLAY ? true :
			blockstate.getBlock() == Blocks.STAINED_HARDENED_CLAY ? true :
			blockstate.getBlock() == Blocks.SANDSTONE ? true :
			blockstate.getBlock() == Blocks.RED_SANDSTONE ? true :
			blockstate.getBlock() == Blocks.MYCELIUM ? true :
			blockstate.getBlock() == Blocks.SNOW_LAYER ? true :
			(blockstate.getBlock() == Blocks.SAND || blockstate.getBlock() == Blocks.GRAVEL) &&
			upperState.getBlock().getMaterial() != Material.WATER;
	}

	@Override
	protected void generateChunk(World worldIn, int chunkXbase, int chunkZbase, int chunkX, int chunkZ, BlockStorage primer) {
		// Nested draws skew the count towards low values, 0 to 14, and six chunks in seven get
		// none.
		int canyonCount = this.rand.nextInt(this.rand.nextInt(this.rand.nextInt(15) + 1) + 1);
		
		if (this.rand.nextInt(7) != 0) {
			canyonCount = 0;
		}
		
		for (int canyon = 0; canyon < canyonCount; canyon++) {
			double startX = chunkXbase * 16 + this.rand.nextInt(16);
			// Nested draw biases the start low, 0 to 126.
			double startY = this.rand.nextInt(this.rand.nextInt(120) + 8);
			double startZ = chunkZbase * 16 + this.rand.nextInt(16);
			int tunnelCount = 1;
			
			// One start in four also gets a single-split carve and 0 to 3 extra paths.
			if (this.rand.nextInt(4) == 0) {
				carveCanyon(this.rand.nextLong(), chunkX, chunkZ, primer, startX, startY, startZ);
				tunnelCount += this.rand.nextInt(4);
			}
			
			for (int tunnel = 0; tunnel < tunnelCount; tunnel++) {
				float startYaw = this.rand.nextFloat() * 3.1415927F * 2.0F;
				// Pitch stays within ±0.125.
				float startPitch = (this.rand.nextFloat() - 0.5F) * 2.0F / 8.0F;
				float startWidth = this.rand.nextFloat() * 2.0F + this.rand.nextFloat();
				
				if (this.rand.nextInt(10) == 0) {
					// One path in ten is widened by a factor of 1 to 4.
					startWidth *= this.rand.nextFloat() * this.rand.nextFloat() * 3.0F + 1.0F;
				}
				
				// Zero for startSegment and segmentLength gives a full default-length path that
				// may split.
				carveCanyonPath(this.rand.nextLong(), chunkX, chunkZ, primer, startX, startY, startZ, startWidth, startYaw, startPitch, 0, 0, 1.0D);
			}
		}
	}
	
}
