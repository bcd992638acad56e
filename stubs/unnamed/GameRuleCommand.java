// Stand-in for the game's /gamerule command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class GameRuleCommand extends CommandHandler {
    @Override
    public String getName() {
        return "gamerule";
    }
}
