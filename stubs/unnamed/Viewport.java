// Stand-in for the 2D library's game container (org.newdawn.slick.GameContainer): its size.
package unnamed;

import org.newdawn.slick.GameContainer;

public class Viewport {
    private final GameContainer container;

    public Viewport(GameContainer container) {
        this.container = container;
    }

    public int getWidth() {
        return this.container.getWidth();
    }

    public int getHeight() {
        return this.container.getHeight();
    }
}
