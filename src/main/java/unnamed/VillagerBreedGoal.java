/*
 * AI task that pairs two villagers and spawns a child while their village is in mating season and
 * has fewer villagers than 35 percent of its doors. checkCondition starts the task at random,
 * about once in 500 calls, for an adult villager (growing age 0) near a village. It takes the
 * nearest other villager within a box grown by 8 horizontally and 3 vertically as mate, if that
 * villager is also age 0 and willing. onEnable starts a 300-tick timer, and onTick walks toward
 * the mate and spawns the child when the timer reaches zero.
 */
package unnamed;

public class VillagerBreedGoal extends TimedAction {
		private VillagerEntity2 villager;
		private VillagerEntity2 mate;
		private World world;
		private int breedTimer;		
		Village village;

		public VillagerBreedGoal(VillagerEntity2 villagerIn)
		{
			this.villager = villagerIn;
			this.world = villagerIn.world;
			setMutexBits(3);
		}

		@Override
		public boolean checkCondition()
		{
			if (this.villager.getGrowingAge() != 0)
			{
				return false;
			}
			else if (this.villager.getRNG().nextInt(500) != 0)
			{
				return false;
			}
			else
			{
				this.village = this.world.getVillageCollection().getNearestVillage(new BlockPos(this.villager), 0);

				if (this.village == null)
				{
					return false;
				}
				else if (this.needsBreeding() && this.villager.updateWilling(true))
				{
					Entity entity = this.world.findNearestEntityWithinAABB(VillagerEntity2.class, this.villager.getBoundingBox().expand(8.0D, 3.0D, 8.0D), this.villager);

					if (entity == null)
					{
						return false;
					}
					else
					{
						this.mate = (VillagerEntity2)entity;
						return this.mate.getGrowingAge() == 0 && this.mate.updateWilling(true);
					}
				}
				else
				{
					return false;
				}
			}
		}

		@Override
		public void onEnable()
		{
			this.breedTimer = 300;
			this.villager.setLookingForMate(true);
		}

		@Override
		public void onDisable()
		{
			this.village = null;
			this.mate = null;
			this.villager.setLookingForMate(false);
		}

		@Override
		public boolean isActive()
		{
			// The task continues while the timer is not negative, the village still needs
			// villagers, and the villager is still age 0 and willing.
			return this.breedTimer < 0 ? false : (!this.needsBreeding() ? false : (this.villager.getGrowingAge() == 0 ? this.villager.updateWilling(false) : false));
		}

		@Override
		public void onTick()
		{
			--this.breedTimer;
			this.villager.getLookHelper().lookAt(this.mate, 10.0F, 30.0F);

			// 2.25 is 1.5 squared; the child can only be spawned once the villager is within 1.5
			// blocks of the mate.
			if (this.villager.getDistanceSqToEntity(this.mate) > 2.25D)
			{
				this.villager.getNavigator().moveTo(this.mate, 0.25D);
			}
			else if (this.breedTimer == 0 && this.mate.isLookingForMate())
			{
				this.spawnChild();
			}

			if (this.villager.getRNG().nextInt(35) == 0)
			{
				this.world.setEntityState(this.villager, (byte)12);
			}
		}

		private boolean needsBreeding()
		{
			if (!this.village.isMatingSeason())
			{
				return false;
			}
			else
			{
				// Example: 20 doors give (int)(20 * 0.35) = 7, so breeding is needed only while
				// the village has at most 6 villagers.
				int i = (int)((float)this.village.getNumVillageDoors() * 0.35D);
				int j = this.village.getNumVillagers();
				return j < i;
			}
		}

		private void spawnChild()
		{
            VillagerEntity2 entityvillager = this.villager.createChild2(this.mate);
            // Both parents get growing age 6000 and lose willingness, so neither passes the age-0
            // check again until that age returns to 0. The child starts at -24000 and appears at
            // the villager's position.
            this.mate.setGrowingAge(6000);
            this.villager.setGrowingAge(6000);
            this.mate.setWilling(false);
            this.villager.setWilling(false);
            entityvillager.setGrowingAge(-24000);
            entityvillager.setLocationAndAngles(this.villager.posX, this.villager.posY, this.villager.posZ, 0.0F, 0.0F);
            this.world.spawnEntity(entityvillager);
            this.world.setEntityState(entityvillager, (byte)12);
		}
	}
