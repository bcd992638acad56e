package unnamed;

public abstract class TimedAction {
	private int timeout;

	public abstract boolean checkCondition();

	public boolean isActive() {
		return this.checkCondition();
	}

	public boolean canPause() {
		return true;
	}

	public void onEnable() {}

	public void onDisable() {}

	public void onTick() {}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public int getTimeout() {
		return this.timeout;
	}
}
