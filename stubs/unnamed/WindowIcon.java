// Stand-in for the 2D library's image data (org.newdawn.slick.opengl.ImageData) that a window takes as its cursor image.
package unnamed;

public interface WindowIcon extends org.newdawn.slick.opengl.ImageData {
}
