// Stand-in for the game's /testforblocks command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class CompareCommand extends CommandHandler {
    @Override
    public String getName() {
        return "testforblocks";
    }
}
