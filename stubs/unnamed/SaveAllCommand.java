// Stand-in for the game's /save-all command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class SaveAllCommand extends CommandHandler {
    @Override
    public String getName() {
        return "save-all";
    }
}
