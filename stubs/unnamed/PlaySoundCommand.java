// Stand-in for the game's /playsound command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class PlaySoundCommand extends CommandHandler {
    @Override
    public String getName() {
        return "playsound";
    }
}
