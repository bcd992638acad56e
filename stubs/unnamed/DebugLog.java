// Stand-in for the game's render add-on configuration and log: debug checks are off; messages go to standard error.
package unnamed;

public class DebugLog {
    public static boolean isEnabled() {
        return false;
    }

    public static void log(String message) {
        System.err.println(message);
    }
}
