// Stand-in for the game's /banlist command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class BanListCommand extends CommandHandler {
    @Override
    public String getName() {
        return "banlist";
    }
}
