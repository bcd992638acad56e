// Stand-in for the game's /list command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class ListPlayersCommand extends CommandHandler {
    @Override
    public String getName() {
        return "list";
    }
}
