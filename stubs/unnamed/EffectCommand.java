// Stand-in for the game's /effect command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class EffectCommand extends CommandHandler {
    @Override
    public String getName() {
        return "effect";
    }
}
