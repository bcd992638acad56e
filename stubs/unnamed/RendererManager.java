// Stand-in for the 2D library's renderer holder (org.newdawn.slick.opengl.renderer.Renderer): the immediate-mode renderer.
package unnamed;

public class RendererManager {
    /**
     * One fixed renderer, whereas Slick's Renderer can be switched to another one with
     * setRenderer.
     */
    private static final GlWrapper renderer = new DefaultGlRenderer();

    public static GlWrapper getRenderer() {
        return renderer;
    }
}
