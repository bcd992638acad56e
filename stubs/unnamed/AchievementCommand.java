// Stand-in for the game's /achievement command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class AchievementCommand extends CommandHandler {
    @Override
    public String getName() {
        return "achievement";
    }
}
