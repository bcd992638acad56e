// Stand-in for the game's /setidletimeout command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class IdleTimeoutCommand extends CommandHandler {
    @Override
    public String getName() {
        return "setidletimeout";
    }
}
