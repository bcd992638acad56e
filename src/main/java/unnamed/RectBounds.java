package unnamed;

public class RectBounds {

    /**
     * The left side of the bounds.
     */
    public float left;

    /**
     * The top side of the bounds.
     */
    public float top;

    /**
     * The right side of the bounds.
     */
    public float right;

    /**
     * The bottom side of the bounds.
     */
    public float bottom;

    /**
     * Create a new set of bounds.
     *
     * @param left X of the left
     * @param right X of the right
     * @param top Y of the top
     * @param bottom Y of the bottom
     */
    public RectBounds(float left, float top, float right, float bottom) {
        // Arguments come in left, top, right, bottom order.
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Return if the given coordinate is within these bounds.
     *
     * @param mx Mouse X
     * @param my Mouse Y
     * @return True if the given coordinates fall within these
     *         bounds
     */
    public boolean contains(int mx, int my) {
        // The left and right edges count as inside but the bottom edge does not. With top 0 and
        // bottom 10, y = 10 is outside.
        return mx >= this.left && mx <= this.right && my >= this.top && my < this.bottom;
    }

}
