// Stand-in for the game's /tell command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class MessageCommand extends CommandHandler {
    @Override
    public String getName() {
        return "tell";
    }
}
