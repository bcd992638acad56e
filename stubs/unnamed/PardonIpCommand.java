// Stand-in for the game's /pardon-ip command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class PardonIpCommand extends CommandHandler {
    @Override
    public String getName() {
        return "pardon-ip";
    }
}
