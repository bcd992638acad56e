// Stand-in for the game's /testforblock command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class TestForBlockCommand extends CommandHandler {
    @Override
    public String getName() {
        return "testforblock";
    }
}
