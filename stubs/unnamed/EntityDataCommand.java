// Stand-in for the game's /entitydata command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class EntityDataCommand extends CommandHandler {
    @Override
    public String getName() {
        return "entitydata";
    }
}
