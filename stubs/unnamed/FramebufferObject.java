// Stand-in for the game's framebuffer object; the stand-in draws straight to the window and has none.
package unnamed;

public class FramebufferObject {
    public int stencilBufferId = -1;
}
