// Stand-in for the game's /whitelist command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class WhitelistCommand extends CommandHandler {
    @Override
    public String getName() {
        return "whitelist";
    }
}
