// Stand-in for the game's saved spectator menu state: content, options and selected slot.
package unnamed;

import java.util.List;

public class MenuState {
    public final MenuContent content;
    public final List<MenuOption> options;
    public final int selectedIndex;

    public MenuState(MenuContent content, List<MenuOption> options, int selectedIndex) {
        this.content = content;
        this.options = options;
        this.selectedIndex = selectedIndex;
    }
}
