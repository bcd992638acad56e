// Stand-in for the game's /setblock command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class SetBlockCommand extends CommandHandler {
    @Override
    public String getName() {
        return "setblock";
    }
}
