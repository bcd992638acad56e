/*
 * Declares access to the window: current screen, start time, size, mouse position, a Font returned
 * by getMouseHelper, and setters for title, icon and cursor.
 */
package unnamed;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.opengl.ImageData;
import org.newdawn.slick.Font;

import org.lwjgl.input.Cursor;

public interface WindowHandle {
	
	KeyboardInput getCurrentScreen();

	long getStartTime();

	int getWidth();
	int getHeight();
	
	int getMouseX();
	int getMouseY();
	
	Font getMouseHelper();

	/**
	 * Each setter also takes version and cps, and may fail with SlickException.
	 */
	void setTitle(String title, int version, int cps) throws SlickException;

	void setIcon(ImageData icons, int version, int cps) throws SlickException;

	void setCursor(Cursor cursor, int version, int cps) throws SlickException;

	/**
	 * Unlike the three setters, updateDisplay takes no arguments and declares no checked
	 * exception.
	 */
	void updateDisplay();

}
