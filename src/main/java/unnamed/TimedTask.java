package unnamed;

public class TimedTask extends DoorInteractGoal {
	boolean closeDoor;
	int timer;


	public TimedTask(CreatureEntity mobIn, boolean closeDoorIn) {
		super(mobIn);
		this.mob = mobIn;
		this.closeDoor = closeDoorIn;
	}


	@Override
	public boolean isActive() {
		// Only tasks that close the door again continue, and only for 20 updates after starting.
		return this.closeDoor && this.timer > 0 && super.isActive();
	}


	@Override
	public void onEnable() {
		super.onEnable();
		this.timer = 20;
		this.doorBlock.toggleDoor(this.mob.world, this.doorPos, true);
	}


	@Override
	public void onDisable() {
		if (this.closeDoor) {
			// A task that does not close the door leaves it as startExecuting set it.
			this.doorBlock.toggleDoor(this.mob.world, this.doorPos, false);
		}

	}


	@Override
	public void onTick() {
		--this.timer;
		super.onTick();
	}
}
