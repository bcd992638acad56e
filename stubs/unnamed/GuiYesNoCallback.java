// Stand-in for the game's answer hook of a yes/no screen.
package unnamed;

public interface GuiYesNoCallback {
    void confirmClicked(boolean result, int id);
}
