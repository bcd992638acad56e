// Stand-in for the game's /spreadplayers command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class SpreadPlayersCommand extends CommandHandler {
    @Override
    public String getName() {
        return "spreadplayers";
    }
}
