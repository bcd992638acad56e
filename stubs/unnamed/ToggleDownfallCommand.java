// Stand-in for the game's /toggledownfall command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class ToggleDownfallCommand extends CommandHandler {
    @Override
    public String getName() {
        return "toggledownfall";
    }
}
