// Stand-in for the game's /save-off command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class SaveOffCommand extends CommandHandler {
    @Override
    public String getName() {
        return "save-off";
    }
}
