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
	public boolean continueExecuting() {
		// Only repeating tasks continue, and only for 20 updates after starting.
		return this.repeat && this.timer > 0 && super.continueExecuting();
	}


	@Override
	public void startExecuting() {
		this.timer = 20;
		this.doorBlock.toggleDoor(this.mob.world, this.doorPos, true);
	}


	@Override
	public void resetTask() {
		if (this.repeat) {
			// A non-repeating task leaves the door as startExecuting set it.
			this.doorBlock.toggleDoor(this.mob.world, this.doorPos, false);
		}

	}


	@Override
	public void updateTask() {
		--this.timer;
		super.updateTask();
	}
}
