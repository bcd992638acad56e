// Stand-in for the game's /trigger command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class TriggerCommand extends CommandHandler {
    @Override
    public String getName() {
        return "trigger";
    }
}
