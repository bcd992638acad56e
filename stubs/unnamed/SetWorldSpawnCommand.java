// Stand-in for the game's /setworldspawn command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class SetWorldSpawnCommand extends CommandHandler {
    @Override
    public String getName() {
        return "setworldspawn";
    }
}
