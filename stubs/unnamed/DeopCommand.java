// Stand-in for the game's /deop command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class DeopCommand extends CommandHandler {
    @Override
    public String getName() {
        return "deop";
    }
}
