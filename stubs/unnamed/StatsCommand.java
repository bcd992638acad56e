// Stand-in for the game's /stats command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class StatsCommand extends CommandHandler {
    @Override
    public String getName() {
        return "stats";
    }
}
