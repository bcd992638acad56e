// Stand-in for the game's /clone command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class CloneCommand extends CommandHandler {
    @Override
    public String getName() {
        return "clone";
    }
}
