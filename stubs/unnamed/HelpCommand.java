// Stand-in for the game's /help command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class HelpCommand extends CommandHandler {
    @Override
    public String getName() {
        return "help";
    }
}
