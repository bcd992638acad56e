// Stand-in for the game's /tp command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class TeleportCommand extends CommandHandler {
    @Override
    public String getName() {
        return "tp";
    }
}
