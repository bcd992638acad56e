// Stand-in for the 2D library's renderable (org.newdawn.slick.Renderable) under the names the library's copy (Animation) uses for its draws.
package unnamed;

import org.newdawn.slick.Color;
import org.newdawn.slick.Renderable;

public interface PairConsumer extends Renderable {
    void accept(float x, float y);

    void draw(float x, float y, Color2 filter);

    void drawSized(float x, float y, float width, float height);

    void drawTinted(float x, float y, float width, float height, Color2 filter);

    default void draw(float x, float y) {
        accept(x, y);
    }

    default void draw(float x, float y, Color filter) {
        draw(x, y, new Color2(filter));
    }

    default void draw(float x, float y, float width, float height) {
        drawSized(x, y, width, height);
    }

    default void draw(float x, float y, float width, float height, Color filter) {
        drawTinted(x, y, width, height, new Color2(filter));
    }
}
