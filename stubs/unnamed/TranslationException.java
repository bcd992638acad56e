// Stand-in for the game's wrong-usage exception: the usage key, shown as "Usage: ...".
package unnamed;

public class TranslationException extends CommandException {
    public TranslationException(String key, Object... args) {
        super(key, args);
    }
}
