/*
 * Each hook registers itself in a static map under a random UUID and builds a source statement
 * that fetches it from that map and calls invoke. The static helpers compile that statement into a
 * Behavior before, after or at a line, so the injected code reaches the hook only while the map
 * still holds it.
 */
package unnamed;

import java.util.HashMap;
import java.util.UUID;

public abstract class CallbackHook {

    private final String code;

    public static HashMap<String, CallbackHook> callbacks = new HashMap<>();

    /**
     * The source text is placed inside new Object[]{...}, so it must be zero or more
     * comma-separated expressions, such as a, b giving invoke two arguments.
     */
    public CallbackHook(String source) {
        String id = UUID.randomUUID().toString();

        callbacks.put(id, this);

        // source snippet that looks the hook up by its id and passes the given values to it
        this.code = "((unnamed.CallbackHook) unnamed.CallbackHook.callbacks.get(\"" + id + "\")).invoke(new Object[]{" + source + "});";
    }

    public abstract void invoke(Object... args);

    @Override
    public String toString() {
        return this.getSource();
    }

    public String getSource() {
        return this.code;
    }

    public static void insertBefore(Behavior behavior, CallbackHook hook) throws CompileException {
        behavior.insertBefore(hook.toString());
    }

    public static void insertAfter(Behavior behavior, CallbackHook hook) throws CompileException {
        behavior.insertAfter(hook.toString(), false);
    }

    public static void insertAfter(Behavior behavior, CallbackHook hook, boolean asFinally) throws CompileException {
        behavior.insertAfter(hook.toString(), asFinally);
    }

    public static int insertAt(Behavior behavior, CallbackHook hook, int lineNum) throws CompileException {
        return behavior.insertAt(lineNum, hook.toString());
    }

}
