// Stand-in for the game's /xp command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class XpCommand extends CommandHandler {
    @Override
    public String getName() {
        return "xp";
    }
}
