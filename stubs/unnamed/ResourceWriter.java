// Stand-in for the 2D library's game interface (org.newdawn.slick.Game), which GameLauncher runs in the library's window.
package unnamed;

public interface ResourceWriter extends org.newdawn.slick.Game {
}
