// Stand-in for the graphics add-on's hooks found by reflection: none is found in the stand-in game.
package unnamed;

public class ReflectionUtil {
    public static final Object RENDER_HOOK = new Object();

    /**
     * True where a hook ran in place of the caller's own drawing; never here.
     */
    public static boolean invokeHook(Object hook, Object... arguments) {
        return false;
    }
}
