// Stand-in for the game's /time command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class TimeCommand extends CommandHandler {
    @Override
    public String getName() {
        return "time";
    }
}
