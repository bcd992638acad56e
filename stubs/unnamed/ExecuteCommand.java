// Stand-in for the game's /execute command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class ExecuteCommand extends CommandHandler {
    @Override
    public String getName() {
        return "execute";
    }
}
