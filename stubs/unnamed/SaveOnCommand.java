// Stand-in for the game's /save-on command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class SaveOnCommand extends CommandHandler {
    @Override
    public String getName() {
        return "save-on";
    }
}
