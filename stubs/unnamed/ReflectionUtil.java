// Stand-in for the game's render add-on reflection helpers: parameter type lists compared, and hooks found by reflection (none is found in the stand-in game).
package unnamed;

import java.util.Arrays;

public class ReflectionUtil {
    public static boolean sameTypes(Class[] wanted, Class[] declared) {
        return Arrays.equals(wanted, declared);
    }

    public static final Object RENDER_HOOK = new Object();

    /**
     * True where a hook ran in place of the caller's own drawing; never here.
     */
    public static boolean invokeHook(Object hook, Object... arguments) {
        return false;
    }
}
