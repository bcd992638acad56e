// Stand-in for the game's /kick command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class KickCommand extends CommandHandler {
    @Override
    public String getName() {
        return "kick";
    }
}
