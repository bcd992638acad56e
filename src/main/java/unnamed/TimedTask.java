package unnamed;

public class TimedTask extends DoorInteractGoal {
	boolean repeat;
	int timer;


	public TimedTask(CreatureEntity mobIn, boolean repeatIn) {
		super(mobIn);
		this.mob = mobIn;
		this.repeat = repeatIn;
	}


	@Override
	public boolean isActive() {
		// Only repeating tasks continue, and only for 20 updates after starting.
		return this.repeat && this.timer > 0 && super.isActive();
	}


	@Override
	public void onEnable() {
		super.onEnable();
		this.timer = 20;
		this.doorBlock.toggleDoor(this.mob.world, this.doorPos, true);
	}


	@Override
	public void onDisable() {
		if (this.repeat) {
			// A non-repeating task leaves the door as startExecuting set it.
			this.doorBlock.toggleDoor(this.mob.world, this.doorPos, false);
		}

	}


	@Override
	public void onTick() {
		--this.timer;
		super.onTick();
	}
}
