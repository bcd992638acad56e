// Stand-in for the 2D library's input listener (org.newdawn.slick.InputListener).
package unnamed;

public interface InputHandler extends org.newdawn.slick.InputListener {
}
