// Stand-in for the game's /summon command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class SummonCommand extends CommandHandler {
    @Override
    public String getName() {
        return "summon";
    }
}
