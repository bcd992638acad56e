// Stand-in for the game's root spectator menu content (nothing to spectate here: no items).
package unnamed;

import java.util.Collections;
import java.util.List;

public class DefaultMenuContent implements MenuContent {
    @Override
    public List<MenuOption> getItems() {
        return Collections.emptyList();
    }

    @Override
    public ITextComponent getTitle() {
        return new TextComponent("");
    }
}
