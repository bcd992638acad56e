package unnamed;

/**
 * A rectangle on the screen by its edges.
 */
public class ScreenRect {
    protected float left;
    protected float top;
    protected float right;
    protected float bottom;

    public ScreenRect(float x, float y, float width, float height) {
        this.left = x;
        this.top = y;
        this.right = x + width;
        this.bottom = y + height;
    }
}
