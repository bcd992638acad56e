/*
 * Tests PageMenu's paging with a menu built over a list of interchangeable stub options, calling
 * select and getOption directly. Picking a slot takes two selects of the same index: the first
 * only marks it selected, the second acts on it, as slot 7 shows when it turns to the next page.
 * Turning is expected only when there are items left to show, and empty slots are expected to
 * refuse selection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

// R4: the spectator menu's paging rule (nothing here spectates, so the menu is driven directly).
public class SpectatorMenuTest {
    /**
     * The stubs do nothing and are all alike, so the tests compare them by identity with
     * assertSame.
     */
    private static List<MenuOption> items(int count) {
        List<MenuOption> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(new MenuOption() {
                public void activate(PageMenu menu) {
                }

                public ITextComponent getSubtitle() {
                    return new TextComponent("item");
                }

                public void render(float partialTicks, int x) {
                }

                public boolean isEnabled() {
                    return true;
                }
            });
        }
        return items;
    }

    private static PageMenu menuOf(final List<MenuOption> items) {
        // A no-op listener, since only the menu's own paging state is checked.
        PageMenu menu = new PageMenu(m -> { });
        menu.setContent(new DefaultMenuContent() {
            @Override
            public List<MenuOption> getItems() {
                return items;
            }
        });
        return menu;
    }

    @Test
    public void theSecondPickOfNextPageTurnsToItemsSevenOn() {
        List<MenuOption> items = items(10);
        PageMenu menu = menuOf(items);
        assertSame(items.get(0), menu.getOption(0));
        menu.select(7);
        assertSame("the first pick only selects", items.get(0), menu.getOption(0));
        assertEquals(7, menu.getSelectedIndex());
        menu.select(7);
        assertEquals("Previous Page", ((TextComponent) menu.getOption(0).getSubtitle()).getText());
        // After the turn, slot 0 holds Previous Page and slots 1 to 3 hold items 7 to 9, so slot 4
        // finds no eleventh item.
        assertSame(items.get(7), menu.getOption(1));
        assertSame(items.get(9), menu.getOption(3));
        assertSame(PageMenu.emptyOption, menu.getOption(4));
    }

    @Test
    public void onTheLastPageNextPageAndEmptySlotsDoNothing() {
        List<MenuOption> items = items(7);
        PageMenu menu = menuOf(items);
        // With 7 items all on the first page, slot 7 has nothing to turn to.
        menu.select(5);
        menu.select(7);
        menu.select(7);
        assertSame("no eighth item: the page stays", items.get(0), menu.getOption(0));
        menu = menuOf(items(3));
        // Three items fill slots 0 to 2, so slot 5 is empty and the selection stays at -1.
        menu.select(5);
        assertEquals("an empty slot is not selected", -1, menu.getSelectedIndex());
    }
}
