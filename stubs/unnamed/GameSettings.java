// Stand-in for the game's /replaceitem command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class GameSettings extends CommandHandler {
    @Override
    public String getName() {
        return "replaceitem";
    }
}
