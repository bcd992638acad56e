// Stand-in for the game's /pardon command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class PardonCommand extends CommandHandler {
    @Override
    public String getName() {
        return "pardon";
    }
}
