// Stand-in for the game's /op command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class OpCommand extends CommandHandler {
    @Override
    public String getName() {
        return "op";
    }
}
