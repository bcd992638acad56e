// Stand-in for the game's /kill command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class KillCommand extends CommandHandler {
    @Override
    public String getName() {
        return "kill";
    }
}
