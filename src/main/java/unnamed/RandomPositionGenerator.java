package unnamed;

import java.util.Random;

public class RandomPositionGenerator
	{
		/** holds the direction vector computed by the last directed search */
		private static Vec3 lastOrigin = new Vec3(0.0D, 0.0D, 0.0D);

		/**
		 * finds a random target within horizontalRange (x,z) and verticalRange (y) blocks
		 */
		public static Vec3 findRandomTarget(FleeingCreature creature, int horizontalRange, int verticalRange)
		{
			return generateRandomTarget(creature, horizontalRange, verticalRange, null);
		}

		/**
		 * finds a random target within horizontalRange (x,z) and verticalRange (y) blocks in the direction of the point origin
		 */
		public static Vec3 findRandomTargetBlockTowards(FleeingCreature creature, int horizontalRange, int verticalRange, Vec3 origin)
		{
			// The origin becomes relative to the creature, so its sign can be compared with
			// candidate offsets.
			lastOrigin = origin.subtract(creature.posX, creature.posY, creature.posZ);
			return generateRandomTarget(creature, horizontalRange, verticalRange, lastOrigin);
		}

		/**
		 * finds a random target within horizontalRange (x,z) and verticalRange (y) blocks in the reverse direction of the point origin
		 */
		public static Vec3 findRandomTargetBlockAwayFrom(FleeingCreature creature, int horizontalRange, int verticalRange, Vec3 origin)
		{
			// The vector is reversed, so accepted targets lie on the side away from origin.
			lastOrigin = (new Vec3(creature.posX, creature.posY, creature.posZ)).subtractVector(origin);
			return generateRandomTarget(creature, horizontalRange, verticalRange, lastOrigin);
		}

		/**
		 * finds a random target within the specified ranges. If origin is given, only targets on its side of the
		 * creature are accepted.
		 */
		private static Vec3 generateRandomTarget(FleeingCreature creature, int horizontalRange, int verticalRange, Vec3 origin)
		{
			Random rand = creature.getRNG();
			boolean found = false;
			int j = 0;
			int k = 0;
			int l = 0;
			// Starts very low so that any accepted candidate's weight replaces it.
			float bestWeight = -99999.0F;
			boolean flag1;
			
			if (creature.hasHomeArea())
			{
				// Example: home distance 16 and range 10 mark the creature as near when the
				// squared distance plus 4 is below 26 squared = 676. Then only candidates that
				// pass isWithinHomeRange are kept.
				double d0 = creature.getHomePosition().distanceSq(MathHelper.floor(creature.posX), MathHelper.floor(creature.posY), MathHelper.floor(creature.posZ)) + 4.0D;
				double d1 = creature.getHomeDistance() + horizontalRange;
				flag1 = d0 < d1 * d1;
			}
			else
			{
				flag1 = false;
			}

			// Makes 10 tries and keeps the highest path weight. It returns null if no candidate is
			// accepted.
			for (int i1 = 0; i1 < 10; ++i1)
			{
				// The offset lies in [-range, range]. A negative range makes nextInt throw.
				int j1 = rand.nextInt(2 * horizontalRange + 1) - horizontalRange;
				int k1 = rand.nextInt(2 * verticalRange + 1) - verticalRange;
				int l1 = rand.nextInt(2 * horizontalRange + 1) - horizontalRange;

				// A non-negative dot product keeps offsets within 90 degrees of the direction
				// horizontally. Vertical offset is ignored.
				if (origin == null || (double)j1 * origin.xCoord + (double)l1 * origin.zCoord >= 0.0D)
				{
					// The limit of more than 1 keeps nextInt(horizontalRange / 2) positive. This
					// bias toward the home position is applied after the direction test.
					if (creature.hasHomeArea() && horizontalRange > 1)
					{
						BlockPos vec31 = creature.getHomePosition();

						if (creature.posX > vec31.getX())
						{
							j1 -= rand.nextInt(horizontalRange / 2);
						}
						else
						{
							j1 += rand.nextInt(horizontalRange / 2);
						}

						if (creature.posZ > vec31.getZ())
						{
							l1 -= rand.nextInt(horizontalRange / 2);
						}
						else
						{
							l1 += rand.nextInt(horizontalRange / 2);
						}
					}

					j1 += MathHelper.floor(creature.posX);
					k1 += MathHelper.floor(creature.posY);
					l1 += MathHelper.floor(creature.posZ);
					BlockPos blockpos = new BlockPos(j1, k1, l1);

					if (!flag1 || creature.isWithinHomeRange(blockpos))
					{
						float f = creature.getBlockPathWeight(blockpos);

						if (f > bestWeight)
						{
							bestWeight = f;
							j = j1;
							k = k1;
							l = l1;
							found = true;
						}
					}
				}
			}

			if (found)
			{
				return new Vec3((double)j, (double)k, (double)l);
			}
			else
			{
				return null;
			}
		}
	}
