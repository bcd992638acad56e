/*
 * Carves tunnels and rooms into one chunk's block storage. generateChunk picks start points inside
 * a source chunk and launches tunnels via carveTunnel, or a room via startTunnel. Each tunnel
 * walks a path driven by its own seed, widening toward its middle, and clears an ellipsoid at each
 * step whose box touches the target chunk. A tunnel may split once into two recursive branches.
 * The inherited rand chooses seeds and start points; the path itself depends only on the seed
 * passed in.
 */
package unnamed;

import java.util.Random;

public class CaveGenerator extends MapGenerator {
	protected void startTunnel(final long seed, final int chunkX, final int chunkZ, BlockStorage storage, final double x, final double y, final double z) {
		// Step -1 marks a room, and stepCount -1 asks carveTunnel to derive the length; the radius
		// lies in 1 to 7.
		carveTunnel(seed, chunkX, chunkZ, storage, x, y, z, 1.0F + rand.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
	}

	protected void carveTunnel(long seed, final int chunkX, final int chunkZ, BlockStorage storage, double x, double y, double z, float radius, float yaw, float pitch, int step, int stepCount, final double heightScale) {
		// World coordinates of the centre of the chunk being filled, used to decide whether a step
		// can reach it.
		final double d = (double)(chunkX * 16 + 8);
		final double e = (double)(chunkZ * 16 + 8);
		float f = 0.0F;
		float g = 0.0F;
		// A Random built from the seed gives one seed one path, so a tunnel started in one chunk
		// follows the same course whenever its start chunk's seed is reproduced.
		final Random random = new Random(seed);
		if(stepCount <= 0) {
			final int i = range * 16 - 16;
			// If range were 8, i is 112 and stepCount falls in 85..112.
			stepCount = i - random.nextInt(i / 4);
		}
		boolean flag2 = false;
		if(step == -1) {
			// In room mode a single step at the midpoint is carved, where the sine width peaks.
			step = stepCount / 2;
			flag2 = true;
		}
		// k is the step where the tunnel splits. For stepCount = 112, it falls in 28..83.
		final int j = random.nextInt(stepCount / 2);
		final int k = j + stepCount / 4;
		// One tunnel in six damps its pitch more slowly, so it keeps climbing or falling longer.
		final boolean flag = random.nextInt(6) == 0;
		while(step < stepCount) {
			// The horizontal radius grows from 1.5 at the ends to 1.5 + radius at the midpoint;
			// radius 3 gives 4.5.
			final double d3 = 1.5D + (double)(MathHelper.sin((float)step * (float)Math.PI / (float)stepCount) * radius * 1.0F);
			final double d4 = d3 * heightScale;
			final float f2 = MathHelper.cos(pitch);
			final float f3 = MathHelper.sin(pitch);
			x += (double)(MathHelper.cos(yaw) * f2);
			y += (double)f3;
			z += (double)(MathHelper.sin(yaw) * f2);
			if(flag) {
				pitch = pitch * 0.92F;
			} else {
				pitch = pitch * 0.7F;
			}
			pitch += g * 0.1F;
			yaw += f * 0.1F;
			g = g * 0.9F;
			f = f * 0.75F;
			g += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
			f += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;
			// Splits into two perpendicular branches that keep step and stepCount, so they only run
			// the remaining steps. This tunnel then ends.
			if(!flag2 && step == k && radius > 1.0F) {
				final long l = random.nextLong();
				final float f4 = random.nextFloat() * 0.5F + 0.5F;
				carveTunnel(l, chunkX, chunkZ, storage, x, y, z, f4, yaw - ((float)Math.PI / 2F), pitch / 3.0F, step, stepCount, 1.0D);
				final long l2 = random.nextLong();
				final float f5 = random.nextFloat() * 0.5F + 0.5F;
				carveTunnel(l2, chunkX, chunkZ, storage, x, y, z, f5, yaw + ((float)Math.PI / 2F), pitch / 3.0F, step, stepCount, 1.0D);
				return;
			}
			// Outside room mode, about one step in four carves nothing but still advances the
			// path.
			if(flag2 || random.nextInt(4) != 0) {
				final double d5 = x - d;
				final double d6 = z - e;
				final double d7 = (double)(stepCount - step);
				final double d8 = (double)(radius + 2.0F + 16.0F);
				// Each step moves at most one block horizontally, so if the remaining steps cannot
				// bring the tunnel within radius + 18 of the chunk centre, it ends.
				if(d5 * d5 + d6 * d6 - d7 * d7 > d8 * d8) {
					return;
				}
				if(x >= d - 16.0D - d3 * 2.0D && z >= e - 16.0D - d3 * 2.0D && x <= d + 16.0D + d3 * 2.0D && z <= e + 16.0D + d3 * 2.0D) {
					// Bounds are made chunk-local and padded by one block, then clamped to the
					// chunk and to heights 1..120.
					int x1 = MathHelper.floor(x - d3) - chunkX * 16 - 1;
					int x2 = MathHelper.floor(x + d3) - chunkX * 16 + 1;
					int y1 = MathHelper.floor(y - d4) - 1;
					int y2 = MathHelper.floor(y + d4) + 1;
					int z1 = MathHelper.floor(z - d3) - chunkZ * 16 - 1;
					int z2 = MathHelper.floor(z + d3) - chunkZ * 16 + 1;
					if(x1 < 0) {
						x1 = 0;
					}
					if(x2 > 16) {
						x2 = 16;
					}
					if(y1 < 1) {
						y1 = 1;
					}
					if(y2 > 120) {
						y2 = 120;
					}
					if(z1 < 0) {
						z1 = 0;
					}
					if(z2 > 16) {
						z2 = 16;
					}
					boolean flag3 = false;
					int localX = x1;
					// Any lava on the box shell cancels carving for this step, so no lava is
					// opened into the cave.
					while(!flag3 && localX < x2) {
						int localZ = z1;
						while(!flag3 && localZ < z2) {
							int localY = y2 + 1;
							while(!flag3 && localY >= y1 - 1) {
								if(localY >= 0 && localY < 128) {
									final IBlockState iblockstate = storage.getState(localX, localY, localZ);
									if(iblockstate.getBlock() == Blocks.FLOWING_LAVA || iblockstate.getBlock() == Blocks.LAVA) {
										flag3 = true;
									}
									// only the outer shell of the box needs checking, so skip down past the interior
									if(localY != y1 - 1 && localX != x1 && localX != x2 - 1 && localZ != z1 && localZ != z2 - 1) {
										localY = y1;
									}
								}
								localY--;
							}
							localZ++;
						}
						localX++;
					}
					if(!flag3) {
						localX = x1;
						while(localX < x2) {
							final double d9 = ((double)(localX + chunkX * 16) + 0.5D - x) / d3;
							int localZ = z1;
							while(localZ < z2) {
								final double d10 = ((double)(localZ + chunkZ * 16) + 0.5D - z) / d3;
								int localY = y2;
								while(localY > y1) {
									final double d11 = ((double)(localY - 1) + 0.5D - y) / d4;
									// Normalised ellipsoid test; d11 > -0.7 cuts off the bottom of
									// the ellipsoid, giving a flatter floor.
									if(d11 > -0.7D && d9 * d9 + d11 * d11 + d10 * d10 < 1.0D) {
										final IBlockState iblockstate2 = storage.getState(localX, localY, localZ);
										// Only netherrack, dirt and grass are cleared; other
										// blocks stay.
										if(iblockstate2.getBlock() == Blocks.NETHERRACK || iblockstate2.getBlock() == Blocks.DIRT || iblockstate2.getBlock() == Blocks.GRASS) {
											storage.setState(localX, localY, localZ, Blocks.AIR.getDefaultState());
										}
									}
									localY--;
								}
								localZ++;
							}
							localX++;
						}
						if(flag2) {
							return;
						}
					}
				}
			}
			step++;
		}
	}

	@Override
	protected void generateChunk(World worldIn, int sourceChunkX, int sourceChunkZ, int chunkX, int chunkZ, BlockStorage storage) {
		// The nested draws favour small counts, between 0 and 9, and a further four in five chunks
		// get none.
		int i = rand.nextInt(rand.nextInt(rand.nextInt(10) + 1) + 1);
		if(rand.nextInt(5) != 0) {
			i = 0;
		}
		int j = 0;
		while(j < i) {
			// The start is inside the source chunk, but only the part within chunkX and chunkZ's
			// storage is written.
			final double d = (double)(sourceChunkX * 16 + rand.nextInt(16));
			final double d2 = (double)rand.nextInt(128);
			final double d3 = (double)(sourceChunkZ * 16 + rand.nextInt(16));
			int k = 1;
			if(rand.nextInt(4) == 0) {
				startTunnel(rand.nextLong(), chunkX, chunkZ, storage, d, d2, d3);
				// A room adds up to three more tunnels from the same point.
				k += rand.nextInt(4);
			}
			int l = 0;
			while(l < k) {
				final float f = rand.nextFloat() * (float)Math.PI * 2.0F;
				// Starting pitch is within ±0.125 radians, so tunnels begin nearly level.
				final float f2 = (rand.nextFloat() - 0.5F) * 2.0F / 8.0F;
				final float f3 = rand.nextFloat() * 2.0F + rand.nextFloat();
				carveTunnel(rand.nextLong(), chunkX, chunkZ, storage, d, d2, d3, f3 * 2.0F, f, f2, 0, 0, 0.5D);
				l++;
			}
			j++;
		}
	}
}
