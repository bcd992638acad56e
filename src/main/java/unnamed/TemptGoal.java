/*
 * AI task that makes the creature follow the closest player within 10 blocks who holds the tempt
 * item. checkCondition picks that player and also counts down the 100-call cooldown that onDisable
 * sets. isActive reruns checkCondition on each call, and when scaredByMovement is set it ends the
 * task if a player within 6 blocks moves or turns. onEnable saves the player's position and the
 * navigator's door-breaking setting and turns door breaking off, and onDisable restores it. onTick
 * looks at the player and walks toward them.
 */
package unnamed;

public class TemptGoal extends TimedAction {
		
		private FleeingCreature creature;
		private double speed;
		private double savedX;
		private double savedY;
		private double savedZ;
		private double lastTargetPitch;
		private double lastTargetYaw;
		private EntityPlayer temptingPlayer;
		private int cooldown;
		private boolean isRunning;
		private Item temptItem;
		private boolean scaredByMovement;
		private boolean couldBreakDoors;

		public TemptGoal(FleeingCreature mob, double moveSpeed, Item item, boolean scared) {
			this.creature = mob;
			this.speed = moveSpeed;
			this.temptItem = item;
			this.scaredByMovement = scared;
			setMutexBits(3);
			
			// The GroundPathNavigator casts in onEnable and onDisable rely on this check.
			if (!(mob.getNavigator() instanceof GroundPathNavigator))
			{
				throw new IllegalArgumentException("Unsupported mob type for TemptGoal");
			}
		}

		@Override
		public boolean checkCondition()
		{
			if (this.cooldown > 0)
			{
				--this.cooldown;
				return false;
			}
			else
			{
				this.temptingPlayer = this.creature.world.getClosestPlayerToEntity(this.creature, 10.0D);

				if (this.temptingPlayer == null)
				{
					return false;
				}
				else
				{
					ItemStack itemstack = this.temptingPlayer.getHeldItem();

					if (itemstack == null)
					{
						return false;
					}
					else
					{
						return itemstack.getItem() == this.temptItem;
					}
				}
			}
		}

		@Override
		public boolean isActive()
		{
			if (scaredByMovement)
			{
				if (this.creature.getDistanceSqToEntity(temptingPlayer) < 36.0D) {
					// 0.010000000000000002 is 0.1 squared. Moving more than 0.1 blocks from the
					// saved spot, or turning more than 5 degrees in pitch or yaw since the last
					// call, ends the task.
					if (this.temptingPlayer.getDistanceSq(this.savedX, this.savedY, this.savedZ) > 0.010000000000000002D) {
						return false;
					}

					if (Math.abs(this.temptingPlayer.rotationPitch - this.lastTargetPitch) > 5.0D || Math.abs(this.temptingPlayer.rotationYaw - this.lastTargetYaw) > 5.0D) {
						return false;
					}
				} else
				{
					// While the player is farther than 6 blocks (36 squared), the saved spot keeps
					// following them, so movement is judged only from where they came close.
					this.savedX = this.temptingPlayer.posX;
					this.savedY = this.temptingPlayer.posY;
					this.savedZ = this.temptingPlayer.posZ;
				}

				this.lastTargetPitch = this.temptingPlayer.rotationPitch;
				this.lastTargetYaw = this.temptingPlayer.rotationYaw;
			}

			// This also replaces temptingPlayer with whichever player is now closest.
			return checkCondition();
		}

		@Override
		public void onEnable()
		{
			this.savedX = this.temptingPlayer.posX;
			this.savedY = this.temptingPlayer.posY;
			this.savedZ = this.temptingPlayer.posZ;
			this.isRunning = true;
			this.couldBreakDoors = ((GroundPathNavigator)this.creature.getNavigator()).canBreakDoors();
			((GroundPathNavigator)this.creature.getNavigator()).setCanBreakDoors(false);
		}

		@Override
		public void onDisable()
		{
			this.temptingPlayer = null;
			this.creature.getNavigator().clearPath();
			this.cooldown = 100;
			this.isRunning = false;
			((GroundPathNavigator)this.creature.getNavigator()).setCanBreakDoors(this.couldBreakDoors);
		}

		@Override
		public void onTick()
		{
			this.creature.getLookHelper().lookAt(this.temptingPlayer, 30.0F, this.creature.getVerticalFaceSpeed());

			// 6.25 is 2.5 squared, so the creature stops walking once it is within 2.5 blocks of
			// the player.
			if (this.creature.getDistanceSqToEntity(this.temptingPlayer) < 6.25D)
			{
				this.creature.getNavigator().clearPath();
			}
			else
			{
				this.creature.getNavigator().moveTo(this.temptingPlayer, this.speed);
			}
		}

		public boolean isRunning()
		{
			return this.isRunning;
		}
	}
