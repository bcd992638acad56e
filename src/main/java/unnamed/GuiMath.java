package unnamed;

/**
 * Small helpers for laying out GUI drawing.
 */
public class GuiMath {
    /**
     * The middle of a span: center(0, 16) is 8.
     */
    public static float center(float start, float end) {
        return (start + end) / 2.0F;
    }

    public static double midpoint(double a, double b) {
        return (a + b) / 2.0D;
    }
}
