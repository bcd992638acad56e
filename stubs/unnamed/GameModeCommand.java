// Stand-in for the game's /gamemode command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class GameModeCommand extends CommandHandler {
    @Override
    public String getName() {
        return "gamemode";
    }
}
