// Stand-in for the game's /testfor command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class TestForCommand extends CommandHandler {
    @Override
    public String getName() {
        return "testfor";
    }
}
