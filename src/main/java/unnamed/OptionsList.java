/*
 * Builds the scrolling controls list from the game's key bindings: the constructor sorts a copy of
 * them, adds a title row whenever the category changes and records the widest translated label.
 * KeyBindingEntry rows draw that label, a key button and a reset button, flag keys shared with
 * another binding, and on click either mark the binding as selected in the shared settings or
 * restore its default key.
 */
package unnamed;

import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class OptionsList extends GuiSlotList
{
    private final GameSettings2 settings;
    private final Minecraft2 mc;
    private final ListEntry[] entries;
    /**
     * Widest translated binding label in pixels, used so every label starts at the same x and the
     * widest one ends at x + 90.
     */
    private int maxNameWidth = 0;

    public OptionsList(GameSettings2 settings, Minecraft2 mc)
    {
        super(mc, settings.screenWidth, settings.screenHeight, 63, settings.screenHeight - 32, 20);
        this.settings = settings;
        this.mc = mc;
        // Sorting a clone leaves the game's own keyBindings array in its order.
        KeyBinding[] bindings = (KeyBinding[])ArrayUtils.clone(mc.gameSettings.keyBindings);
        // One slot per binding plus one title per known category.
        this.entries = new ListEntry[bindings.length + KeyBinding.getCategories().size()];
        // The title check below compares only with the previous binding's category, so it relies
        // on this sort grouping equal categories together.
        Arrays.sort(bindings);
        int index = 0;
        String lastCategory = null;
        int count = bindings.length;

        for (int i = 0; i < count; ++i)
        {
            KeyBinding binding = bindings[i];
            String category = binding.getKeyCategory();

            // a title row starts each new category
            if (!category.equals(lastCategory))
            {
                lastCategory = category;
                this.entries[index++] = new OptionsList.TitleEntry(category);
            }

            int width = mc.fontRenderer.getStringWidth(Translations.translate(binding.getKeyDescription()));

            if (width > this.maxNameWidth)
            {
                this.maxNameWidth = width;
            }

            this.entries[index++] = new OptionsList.KeyBindingEntry(binding, null);
        }
    }

    @Override
    protected int getItemCount()
    {
        return this.entries.length;
    }

    @Override
    public ListEntry getListEntry(int index)
    {
        return this.entries[index];
    }

    @Override
    protected int getScrollBarX()
    {
        // Moves the scroll bar 15 pixels right, and getListWidth widens rows by 32, making room
        // for the label, key and reset columns laid out in KeyBindingEntry.
        return super.getScrollBarX() + 15;
    }

    @Override
    public int getListWidth()
    {
        return super.getListWidth() + 32;
    }

    public class KeyBindingEntry implements ListEntry
    {
        private final KeyBinding option;
        private final String label;
        private final TexturedButton keyButton;
        private final TexturedButton resetButton;

        private KeyBindingEntry(KeyBinding binding)
        {
            this.option = binding;
            this.label = Translations.translate(binding.getKeyDescription());
            this.keyButton = new TexturedButton(0, 0, 0, 75, 18, Translations.translate(binding.getKeyDescription()));
            this.resetButton = new TexturedButton(0, 0, 0, 50, 18, Translations.translate("controls.reset"));
        }

        @Override
        public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected)
        {
            // Identity check: the row is selected only when the shared settings point at this same
            // binding object, as set by mousePressed.
            boolean selected = OptionsList.this.settings.selectedKeyBinding == this.option;
            // With maxNameWidth 120 the label starts at x - 30 and the widest ends at x + 90, 15
            // pixels before the key button at x + 105; it is centered vertically, e.g. slotHeight
            // 20 and fontHeight 9 give y + 6. 16777215 is 0xFFFFFF, white.
            OptionsList.this.mc.fontRenderer.drawString(this.label, x + 90 - OptionsList.this.maxNameWidth, y + slotHeight / 2 - OptionsList.this.mc.fontRenderer.fontHeight / 2, 16777215);
            this.resetButton.xPosition = x + 190;
            this.resetButton.yPosition = y;
            // Reset is clickable only when the current key differs from its default.
            this.resetButton.enabled = this.option.getKeyCode() != this.option.getKeyCodeDefault();
            this.resetButton.drawButton(OptionsList.this.mc, mouseX, mouseY);
            this.keyButton.xPosition = x + 105;
            this.keyButton.yPosition = y;
            this.keyButton.displayString = KeyNames.getDisplayString(this.option.getKeyCode());
            boolean conflicting = false;

            // A key code of 0 is never flagged; any other code is flagged as soon as one other
            // binding shares it.
            if (this.option.getKeyCode() != 0)
            {
                KeyBinding[] allBindings = OptionsList.this.mc.gameSettings.keyBindings;
                int count = allBindings.length;

                for (int i = 0; i < count; ++i)
                {
                    KeyBinding other = allBindings[i];

                    if (other != this.option && other.getKeyCode() == this.option.getKeyCode())
                    {
                        conflicting = true;
                        break;
                    }
                }
            }

            // Selection wins: a selected row shows the yellow key between white markers even if it
            // also conflicts, and only unselected conflicting rows turn red.
            if (selected)
            {
                this.keyButton.displayString = ChatFormatting.WHITE + "> " + ChatFormatting.YELLOW + this.keyButton.displayString + ChatFormatting.WHITE + " <";
            }
            else if (conflicting)
            {
                this.keyButton.displayString = ChatFormatting.RED + this.keyButton.displayString;
            }

            this.keyButton.drawButton(OptionsList.this.mc, mouseX, mouseY);
        }

        @Override
        public boolean mousePressed(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY)
        {
            // A hit on the key button only records this binding in settings.selectedKeyBinding,
            // which drawEntry then shows as selected.
            if (this.keyButton.mousePressed(OptionsList.this.mc, mouseX, mouseY))
            {
                OptionsList.this.settings.selectedKeyBinding = this.option;
                return true;
            }
            else if (this.resetButton.mousePressed(OptionsList.this.mc, mouseX, mouseY))
            {
                OptionsList.this.mc.gameSettings.setKeyBinding(this.option, this.option.getKeyCodeDefault());
                KeyBinding.resetKeyBindingArrayAndHash();
                return true;
            }
            else
            {
                return false;
            }
        }

        @Override
        public void mouseReleased(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY)
        {
            this.keyButton.mouseReleased(x, y);
            this.resetButton.mouseReleased(x, y);
        }

        @Override
        public void mouseDragged(int slotIndex, int x, int y) {}

        /**
         * Used by the outer constructor; the extra argument is ignored.
         */
        KeyBindingEntry(KeyBinding binding, Object unused)
        {
            this(binding);
        }
    }

    public class TitleEntry implements ListEntry
    {
        private final String text;
        private final int textWidth;

        public TitleEntry(String category)
        {
            this.text = Translations.translate(category);
            // Measured once here so drawEntry can center the text without measuring it on every
            // draw.
            this.textWidth = OptionsList.this.mc.fontRenderer.getStringWidth(this.text);
        }

        @Override
        public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected)
        {
            // Centered on the current screen, not the list: with screen width 400 and text width
            // 60 the text starts at 170; vertically its bottom sits 1 pixel above the slot's
            // bottom edge.
            OptionsList.this.mc.fontRenderer.drawString(this.text, OptionsList.this.mc.currentScreen.width / 2 - this.textWidth / 2, y + slotHeight - OptionsList.this.mc.fontRenderer.fontHeight - 1, 16777215);
        }

        @Override
        public boolean mousePressed(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY)
        {
            return false;
        }

        @Override
        public void mouseReleased(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {}

        @Override
        public void mouseDragged(int slotIndex, int x, int y) {}
    }
}
