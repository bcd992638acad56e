// Stand-in for the game's /particle command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class ParticleCommand extends CommandHandler {
    @Override
    public String getName() {
        return "particle";
    }
}
