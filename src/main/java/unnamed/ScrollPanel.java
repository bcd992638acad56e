/*
 * A rectangular panel holding menu buttons and a horizontal scroll offset that moves its drawn
 * background.
 */
package unnamed;

import java.util.ArrayList;

public class ScrollPanel extends ScreenRect {
    public ArrayList<MenuButton> entries = new ArrayList<>();

    public float scrollOffset;

    public ScrollPanel(float x, float y, float width, float height) {
        super(x, y, width, height);
        this.scrollOffset = 0.0F;
    }

    public void setBounds(float x, float y, float width, float height) {
        // right and bottom take width and height as given, not x+width or y+height.
        this.bottom = height;
        this.right = width;
        this.left = x;
        this.top = y;
    }

    public void drawBackground(float x, float y, float right, float bottom) {
        // The left edge sits 100 to the right of x and moves left as scrollOffset grows; for
        // example x=10 with an offset of 30 gives 80.
        DrawUtils.drawBorderedRect(x + 100.0F - this.scrollOffset, y, right, bottom, 1.0F, -13091516, -16777203);
    }
}
