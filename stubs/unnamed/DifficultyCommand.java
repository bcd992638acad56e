// Stand-in for the game's /difficulty command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class DifficultyCommand extends CommandHandler {
    @Override
    public String getName() {
        return "difficulty";
    }
}
