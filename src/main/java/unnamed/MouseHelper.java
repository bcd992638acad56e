package unnamed;

/**
 * The mouse position in scaled GUI units, as the open panel screen last saw it: x, then y.
 */
public class MouseHelper {
    public static int[] position = new int[2];
}
