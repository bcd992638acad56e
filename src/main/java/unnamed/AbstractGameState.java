/*
 * Provides a base for Slick game states. Every input, controller, container and value callback
 * here is an empty no-op, and update and start do nothing either. A subclass overrides only the
 * hooks it reacts to and must supply getFlags.
 */
package unnamed;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.Game;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.state.GameState;

public abstract class AbstractGameState implements GameState {
	public void start() {
	}

	/**
	 * Reports the state as active unless a subclass overrides this.
	 */
	public boolean isActive() {
		return true;
	}

	public void onInput(KeyboardInput input) {
	}

	public void update() {
	}

	/**
	 * No default is given, so each concrete subclass must define its own flag bits.
	 */
	public abstract int getFlags();

	public void onButtonDown(int controller, int button) {
	}

	public void onButtonUp(int controller, int button) {
	}

	public void onControllerConnected(int controller) {
	}

	public void onControllerDisconnected(int controller) {
	}

	public void onLeftTrigger(int controller) {
	}

	public void onRightTrigger(int controller) {
	}

	public void onStickMoved(int controller) {
	}

	public void onDpadUp(int controller) {
	}

	public void onDpadDown(int controller) {
	}

	public void onMenuPressed(int controller) {
	}

	public void onKeyPressed(int key, char character) {
	}

	public void onKeyReleased(int key, char character) {
	}

	public void onMouseMoved(int oldx, int oldy, int newx, int newy) {
	}

	public void onMouseDragged(int oldx, int oldy, int newx, int newy) {
	}

	public void onMouseClicked(int button, int x, int y, int clickCount) {
	}

	public void onMousePressed(int button, int x, int y) {
	}

	public void onMouseReleased(int button, int x, int y) {
	}

	public void onContainerOpened(GameContainer container, Game game) throws SlickException {
	}

	public void onContainerClosed(GameContainer container, Game game) throws SlickException {
	}

	public void onValueChanged(int newValue) {
	}
}
