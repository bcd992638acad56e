// Stand-in for the game's /scoreboard command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class ScoreboardCommand extends CommandHandler {
    @Override
    public String getName() {
        return "scoreboard";
    }
}
