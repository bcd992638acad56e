// Stand-in for the game's syntax-error exception of a command.
package unnamed;

public class CommandSyntaxException extends CommandException {
    public CommandSyntaxException(String key, Object... args) {
        super(key, args);
    }
}
