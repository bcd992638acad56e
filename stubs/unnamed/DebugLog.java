// Stand-in for the game's render add-on configuration and log: debug checks are off; messages go to standard error; its token and number parsing helpers.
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

    public static void dbg(String message) {
        System.err.println(message);
    }

    public static String arrayToString(Object[] array) {
        return java.util.Arrays.toString(array);
    }

    public static String[] splitTokens(String text, String separators) {
        java.util.StringTokenizer tokens = new java.util.StringTokenizer(text, separators);
        String[] parts = new String[tokens.countTokens()];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = tokens.nextToken().trim();
        }
        return parts;
    }

    public static int parseIntOr(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static void warn(String message) {
        System.err.println(message);
    }
}
