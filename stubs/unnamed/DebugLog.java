// Stand-in for the game's render add-on configuration and log: debug checks are off; messages go to standard error.
package unnamed;

public class DebugLog {
    public static boolean isEnabled() {
        return false;
    }

    public static void log(String message) {
        System.err.println(message);
    }

    public static boolean isVertexHooksEnabled() {
        return false;
    }

    public static boolean isSpriteTrackingEnabled() {
        return false;
    }

    public static Minecraft2 getClient() {
        return Minecraft2.getInstance();
    }

    /**
     * A copy of the array one longer, the item last.
     */
    public static <T> T[] appendToArray(T[] array, T item) {
        T[] longer = java.util.Arrays.copyOf(array, array.length + 1);
        longer[array.length] = item;
        return longer;
    }

    public static boolean isDebugEnabled() {
        return false;
    }
}
