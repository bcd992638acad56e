/*
 * Cancellable event carrying a single key code fixed at construction.
 */
package unnamed;

public class KeyCodeWrapper extends CancellableEvent {

	private int keyCode;
	
	public KeyCodeWrapper(int keyCode) {
		this.keyCode = keyCode;
	}
	
	public int getKeyCode() {
		return keyCode;
	}
	
}
