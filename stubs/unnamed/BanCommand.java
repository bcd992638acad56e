// Stand-in for the game's /ban command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class BanCommand extends CommandHandler {
    @Override
    public String getName() {
        return "ban";
    }
}
