// Stand-in for the game's /defaultgamemode command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class DefaultGameModeCommand extends CommandHandler {
    @Override
    public String getName() {
        return "defaultgamemode";
    }
}
