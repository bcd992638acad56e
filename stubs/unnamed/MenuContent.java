// Stand-in for the game's spectator menu page content: its items and its prompt.
package unnamed;

import java.util.List;

public interface MenuContent {
    List<MenuOption> getItems();

    ITextComponent getTitle();
}
