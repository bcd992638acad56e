// Stand-in for the game's /me command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class EmoteCommand extends CommandHandler {
    @Override
    public String getName() {
        return "me";
    }
}
