// Stand-in for the game's /enchant command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class EnchantCommand extends CommandHandler {
    @Override
    public String getName() {
        return "enchant";
    }
}
