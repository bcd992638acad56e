// Stand-in for the game's /debug command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class DebugCommand extends CommandHandler {
    @Override
    public String getName() {
        return "debug";
    }
}
