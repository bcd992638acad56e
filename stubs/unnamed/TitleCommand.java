// Stand-in for the game's /title command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class TitleCommand extends CommandHandler {
    @Override
    public String getName() {
        return "title";
    }
}
