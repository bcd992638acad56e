// Stand-in for the game's /blockdata command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class BlockDataCommand extends CommandHandler {
    @Override
    public String getName() {
        return "blockdata";
    }
}
