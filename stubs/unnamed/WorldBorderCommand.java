// Stand-in for the game's /worldborder command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class WorldBorderCommand extends CommandHandler {
    @Override
    public String getName() {
        return "worldborder";
    }
}
