/*
 * Holds per-controller input state in boolean arrays that its set and clear methods write and that
 * subclasses can read, since the arrays are protected. Mouse, key and lifecycle callbacks have
 * empty bodies, so a subclass overrides only the ones it needs. The two writeTo methods are left
 * to subclasses. getName returns the title given to the constructor.
 */
package unnamed;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Game;
import org.newdawn.slick.InputListener;

/**
 * A boolean input handler for control states and callbacks
 */
public abstract class InputHandler2 implements InputListener, Game {
   /**
    * Sizes every per-controller array, so controller indices must be 0 to 19. Any other index
    * throws ArrayIndexOutOfBoundsException in the set and clear methods.
    */
   private static final int MAX_CONTROLLERS = 20;
   /**
    * Button indices must be 0 to 99 for setButtonDown and setButtonUp.
    */
   private static final int MAX_BUTTONS = 100;
   private String title;
   protected boolean[] controllerEnabled = new boolean[MAX_CONTROLLERS];
   protected boolean[] leftStickActive = new boolean[MAX_CONTROLLERS];
   protected boolean[] rightStickActive = new boolean[MAX_CONTROLLERS];
   protected boolean[] controllerPressed = new boolean[MAX_CONTROLLERS];
   /**
    * Indexed as [controller][button]. Java starts every entry false, so every button reads as
    * released until setButtonDown marks it.
    */
   protected boolean[][] buttonPressed = new boolean[MAX_CONTROLLERS][MAX_BUTTONS];

   /**
    * Create a new input handler
    * 
    * @param title The title
    */
   public InputHandler2(String title) {
      this.title = title;
   }

   public void onInput(KeyboardInput input) {
   }

   public boolean isLocked() {
      // Reports locked unconditionally; a subclass must override this to change it.
      return true;
   }

   public String getName() {
      return this.title;
   }

   public abstract void writeTo(GameContainer viewport) throws SlickException;

   public void charTyped(int key, char c) {
   }

   public void charReleased(int key, char c) {
   }

   public void onMouseMove(int oldx, int oldy, int newx, int newy) {
   }

   public void onMouseDrag(int oldx, int oldy, int newx, int newy) {
   }

   public void onMouseClick(int button, int x, int y, int clickCount) {
   }

   public void onMousePress(int button, int x, int y) {
   }

   /**
    * setButtonDown and setButtonUp write the same slot, so calling either one twice leaves the
    * same state.
    */
   public void setButtonDown(int controller, int button) {
      this.buttonPressed[controller][button] = true;
   }

   public void setButtonUp(int controller, int button) {
      this.buttonPressed[controller][button] = false;
   }

   public void setControllerPressed(int controller) {
      this.controllerPressed[controller] = true;
   }

   public void clearControllerPressed(int controller) {
      this.controllerPressed[controller] = false;
   }

   public void enableController(int controller) {
      this.controllerEnabled[controller] = true;
   }

   public void disableController(int controller) {
      this.controllerEnabled[controller] = false;
   }

   public void setLeftStickActive(int controller) {
      this.leftStickActive[controller] = true;
   }

   public void clearLeftStickActive(int controller) {
      this.leftStickActive[controller] = false;
   }

   public void setRightStickActive(int controller) {
      this.rightStickActive[controller] = true;
   }

   public void clearRightStickActive(int controller) {
      this.rightStickActive[controller] = false;
   }

   public void onMouseRelease(int button, int x, int y) {
   }

   public abstract void writeToWithLevel(GameContainer viewport, int level) throws SlickException;

   public void onScroll(int change) {
   }

   public boolean isVisible() {
      // Reports visible unconditionally; a subclass must override this to hide it.
      return true;
   }

   public void onOpen() {
   }

   public void onClose() {
   }
}
