/*
 * Abstract timed AI action that picks a nearby block passing a subclass-defined test and walks the
 * creature onto it. checkCondition counts a cooldown down on each call. When the cooldown reaches
 * zero, it resets it and runs a search. onEnable starts the path and draws a random limit on how
 * long the creature may linger. onTick re-issues the path while the creature is away from the
 * target and records arrival. isActive ends the task once stuckCounter leaves its bounds or the
 * destination stops passing the test.
 */
package unnamed;

public abstract class AiTask extends TimedAction
{
	private final FleeingCreature entity;

	private final double speed;

	protected int cooldown;

	/**
	 * Rises on each tick spent away from the target and falls on each tick spent on it, so its
	 * sign tells which state has dominated.
	 */
	private int stuckCounter;

	private int maxStuckTime;

	protected BlockPos destination = BlockPos.ORIGIN;

	private boolean arrived;

	private int searchRange;

	public AiTask(FleeingCreature entity_, double speed_, int range)
	{
		this.entity = entity_;
		this.speed = speed_;
		this.searchRange = range;

		this.setMutexBits(5);
	}

	public boolean checkCondition()
	{
		if (this.cooldown > 0)
		{
			--this.cooldown;
			return false;
		} else
		{
			// Re-arms to 200..399, so at most one search happens per that many calls.
			this.cooldown = 200 + this.entity.getRandom().nextInt(200);
			return this.searchForDestination();
		}
	}

	public boolean isActive()
	{
		// More than 1200 net ticks away ends the task, and so does lingering at the target for
		// more than maxStuckTime net ticks.
		return this.stuckCounter >= -this.maxStuckTime && this.stuckCounter <= 1200 && isValidDestination(this.entity.world, this.destination);
	}

	public void onEnable()
	{
		// Aims at the centre of the block above destination, because the search stores the block
		// the creature should stand on.
		this.entity.getNavigator().moveTo((float)this.destination.getX() + 0.5D, this.destination.getY() + 1, (float)this.destination.getZ() + 0.5D, this.speed);
		this.stuckCounter = 0;
		// The inner bound is 1200..2399, so the limit lands in 1200..3597.
		this.maxStuckTime = this.entity.getRandom().nextInt(this.entity.getRandom().nextInt(1200) + 1200) + 1200;
	}

	public void onDisable()
	{
	}

	public void onTick()
	{
		if (this.entity.getDistanceSqToCenter(this.destination.up()) > 1.0D)
		{
			this.arrived = false;
			++this.stuckCounter;

			// Re-paths every 40 ticks while away, in case navigation gave up.
			if (this.stuckCounter % 40 == 0)
			{
				this.entity.getNavigator().moveTo((float)this.destination.getX() + 0.5D, this.destination.getY() + 1, (float)this.destination.getZ() + 0.5D, this.speed);
			}
		} else
		{
			this.arrived = true;
			--this.stuckCounter;
		}
	}

	protected boolean isArrived()
	{
		return this.arrived;
	}

	abstract protected boolean isValidDestination(World world, BlockPos dst);
	
	private boolean searchForDestination()
	{
		int x;
		int searchY;
		int range = this.searchRange;
		boolean valid = true;
		BlockPos origin = new BlockPos(this.entity);

		// Offsets alternate 0, 1, -1, 2, -2, ... so positions nearer the origin are tried first
		for (searchY = 0; searchY <= 1; searchY = searchY > 0 ? -searchY : 1 - searchY)
		{
			// zModifier is the ring radius; searchY takes 0, 1, -1, giving block offsets of -1, 0
			// and -2 below the creature.
			for (int zModifier = 0; zModifier < range; ++zModifier)
			{
				for (x = 0; x <= zModifier; x = x > 0 ? -x : 1 - x)
				{
					// Interior x values visit only z = zModifier and -zModifier, while x =
					// ±zModifier sweeps the full side. For radius 1 this covers the 8 cells around
					// the centre.
					for (int z = x < zModifier && x > -zModifier ? zModifier : 0; z <= zModifier; z = z > 0 ? -z : 1 - z)
					{
						BlockPos pos = origin.add(x, searchY - 1, z);

						// The first position that is within home range and valid wins, so nearer
						// rings and the lower y offset are preferred.
						if (this.entity.isWithinHomeRange(pos) && isValidDestination(this.entity.world, pos))
						{
							this.destination = pos;
							return true;
						}
					}
				}
			}
		}

		return false;
	}
}
