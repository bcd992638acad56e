package unnamed;

public abstract class TimedAction {
	private int mutexBits;

	public abstract boolean checkCondition();

	public boolean isActive() {
		return this.checkCondition();
	}

	public boolean isInterruptible() {
		return true;
	}

	public void onEnable() {}

	public void onDisable() {}

	public void onTick() {}

	public void setMutexBits(int mutexBits) {
		this.mutexBits = mutexBits;
	}

	public int getMutexBits() {
		return this.mutexBits;
	}
}
