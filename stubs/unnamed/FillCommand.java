// Stand-in for the game's /fill command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class FillCommand extends CommandHandler {
    @Override
    public String getName() {
        return "fill";
    }
}
