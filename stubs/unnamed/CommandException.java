// Stand-in for the game's command exception: a translation key and its arguments, shown to the sender in red.
package unnamed;

public class CommandException extends Exception {
    private final Object[] errorObjects;

    public CommandException(String key, Object... args) {
        super(key);
        this.errorObjects = args;
    }

    public Object[] getErrorObjects() {
        return this.errorObjects;
    }
}
