// Stand-in for the game's /weather command: registered under its name; running it says the stand-in server lacks it.
package unnamed;

public class WeatherCommand extends CommandHandler {
    @Override
    public String getName() {
        return "weather";
    }
}
