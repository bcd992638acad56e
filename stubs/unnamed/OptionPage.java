// Stand-in for the game's page of option controls: only its change hook, which sliders and toggles call.
package unnamed;

public class OptionPage {
    public interface OptionCallback {
        void onValueChanged(int id, float value);

        void setOption(int id, boolean value);
    }
}
