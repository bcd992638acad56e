/*
 * Shows a nine-slot menu over a list of items, paged six at a time, with previous, next and close
 * controls in fixed slots. getOption maps a slot to an item or a control using pageIndex. select
 * turns picks into either selection or activation. The control options act back on the menu: page
 * options change pageIndex, and the close option calls close, which notifies the listener.
 * setContent stores a snapshot of the old content in history before resetting selection and page.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.List;

public class PageMenu {
    private static final MenuOption closeOption = new CloseOption(null);
    private static final MenuOption previousPage = new PageOption(-1, true);
    private static final MenuOption nextPage = new PageOption(1, true);
    /**
     * Not enabled, so selecting it on the last page never turns the page.
     */
    private static final MenuOption nextPageBlocked = new PageOption(1, false);
    /**
     * Shared filler for slots with no item. It is disabled, and select compares against it by
     * identity to ignore those slots.
     */
    public static final MenuOption emptyOption = new MenuOption() {
        @Override
        public void activate(PageMenu menu) {
        }

        @Override
        public ITextComponent getSubtitle() {
            return new TextComponent("");
        }

        @Override
        public void render(float partialTicks, int x) {
        }

        @Override
        public boolean isEnabled() {
            return false;
        }
    };
    private final MenuListener listener;
    /**
     * Gets one snapshot per setContent call, taken before the content is replaced.
     */
    private final List<MenuState> history = Lists.newArrayList();
    private MenuContent content = new DefaultMenuContent();
    /**
     * -1 means nothing is selected; on page 0, getOption(-1) maps to item -1 and so returns
     * emptyOption.
     */
    private int selectedIndex = -1;
    private int pageIndex;

    public PageMenu(MenuListener listener) {
        this.listener = listener;
    }

    public MenuOption getOption(int index) {
        // slots 0, 7 and 8 hold the navigation options, the others show the items of the current page
        int itemIndex = index + this.pageIndex * 6;
        // Example with 8 items: page 0 shows items 0 to 6 in slots 0 to 6, and slot 7 gets
        // nextPage because item 7 exists. On page 1, slot 1 maps to 1 + 6 = 7, slot 2 maps to 8,
        // which is past the end and shows empty, and slot 7 maps to 13, so it gets
        // nextPageBlocked. Null items also show as emptyOption.
        return this.pageIndex > 0 && index == 0 ? previousPage : (index == 7 ? (itemIndex < this.content.getItems().size() ? nextPage : nextPageBlocked) : (index == 8 ? closeOption : (itemIndex >= 0 && itemIndex < this.content.getItems().size() ? (MenuOption) Objects.firstNonNull(this.content.getItems().get(itemIndex), emptyOption) : emptyOption)));
    }

    /**
     * Returns all nine slots, 0 to 8, in order.
     */
    public List<MenuOption> getOptions() {
        List<MenuOption> list = Lists.newArrayList();

        for (int i = 0; i <= 8; ++i) {
            list.add(this.getOption(i));
        }

        return list;
    }

    public MenuOption getSelectedOption() {
        return this.getOption(this.selectedIndex);
    }

    public MenuContent getContent() {
        return content;
    }

    /**
     * The first pick of a slot only selects it. Picking the same slot again activates it, but only
     * if the option is enabled. Empty slots are ignored.
     */
    public void select(int index) {
        MenuOption sectionoption = this.getOption(index);

        if (sectionoption != emptyOption) {
            // selectedIndex is left unchanged after activation, so each further pick of that slot
            // activates whatever enabled option it then holds, for example turning another page.
            if (this.selectedIndex == index && sectionoption.isEnabled()) {
                sectionoption.activate(this);
            } else {
                this.selectedIndex = index;
            }
        }
    }

    public void close() {
        this.listener.onMenuClosed(this);
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public void setContent(MenuContent newContent) {
        // The snapshot records the old content, its nine options and its selection before any of
        // them change.
        this.history.add(this.createState());
        this.content = newContent;
        this.selectedIndex = -1;
        this.pageIndex = 0;
    }

    public MenuState createState() {
        return new MenuState(this.content, this.getOptions(), this.selectedIndex);
    }

    static class CloseOption implements MenuOption {
        private CloseOption() {
        }

        @Override
        public void activate(PageMenu menu) {
            menu.close();
        }

        @Override
        public ITextComponent getSubtitle() {
            return new TextComponent("Close menu");
        }

        @Override
        public void render(float partialTicks, int x) {
            Minecraft2.getInstance().getTextureManager().bindTexture(GuiTextures.MENU_ICONS);
            // Draws the 16 by 16 icon at u 128 of the 256 by 256 MENU_ICONS sheet; the page icons
            // sit at 144 and 160.
            Gui.drawTexturedRect(0, 0, 128.0f, 0.0f, 16, 16, 256.0f, 256.0f);
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        /**
         * Delegates to the private constructor; closeOption is built through this one with null.
         */
        CloseOption(Object ignored) {
            this();
        }
    }

    static class PageOption implements MenuOption {
        private final int offset;
        private final boolean enabled;

        public PageOption(int offset, boolean enabled) {
            this.offset = offset;
            this.enabled = enabled;
        }

        @Override
        public void activate(PageMenu menu) {
            // No bounds check here. previousPage is only offered when pageIndex > 0, and a
            // enabled nextPage only when a further item exists.
            menu.pageIndex += this.offset;
        }

        @Override
        public ITextComponent getSubtitle() {
            // Any negative offset counts as previous and anything else as next.
            return this.offset < 0 ? new TextComponent("Previous Page") : new TextComponent("Next Page");
        }

        @Override
        public void render(float partialTicks, int x) {
            Minecraft2.getInstance().getTextureManager().bindTexture(GuiTextures.MENU_ICONS);
            if (this.offset < 0) {
                Gui.drawTexturedRect(0, 0, 144.0f, 0.0f, 16, 16, 256.0f, 256.0f);
            } else {
                Gui.drawTexturedRect(0, 0, 160.0f, 0.0f, 16, 16, 256.0f, 256.0f);
            }
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }
    }
}
