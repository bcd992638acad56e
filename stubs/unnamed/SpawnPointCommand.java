// Stand-in for the game's /spawnpoint command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class SpawnPointCommand extends CommandHandler {
    @Override
    public String getName() {
        return "spawnpoint";
    }
}
