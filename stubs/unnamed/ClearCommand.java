// Stand-in for the game's /clear command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class ClearCommand extends CommandHandler {
    @Override
    public String getName() {
        return "clear";
    }
}
