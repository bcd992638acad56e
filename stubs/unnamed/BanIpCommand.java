// Stand-in for the game's /ban-ip command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class BanIpCommand extends CommandHandler {
    @Override
    public String getName() {
        return "ban-ip";
    }
}
