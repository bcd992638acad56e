// Stand-in for the game's button press hook.
package unnamed;

public interface PressCallback {
    void onPress(TexturedButton button);
}
