// Stand-in for the game's options screen: a brightness slider, a chat colours toggle, the resource packs screen and the controls list; a key (or mouse button) pressed while a binding waits for one becomes its key, Escape there unbinds it.
package unnamed;

import java.io.IOException;

public class OptionsScreen extends ScreenBase implements OptionPage.OptionCallback {
    private final ScreenBase parent;
    private OptionsList controls;

    public OptionsScreen(ScreenBase parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        GameSettings2 settings = this.minecraft.gameSettings;
        settings.screenWidth = this.width;
        settings.screenHeight = this.height;
        this.buttonList.add(new OptionSlider(this, 1, this.width / 2 - 155, 18, "options.gamma", 0.0F, 1.0F, Math.min(settings.gammaSetting, 1.0F), null));
        this.buttonList.add(new ToggleButton(this, 2, this.width / 2 + 5, 18, "options.chat.color", settings.chatColours));
        this.buttonList.add(new CallbackButton(200, this.width / 2 + 5, this.height - 26, "gui.done"));
        this.buttonList.add(new CallbackButton(105, this.width / 2 - 155, this.height - 26, "options.resourcepack"));
        this.controls = new OptionsList(settings, this.minecraft);
    }

    @Override
    public void onValueChanged(int id, float value) {
        if (id == 1) {
            this.minecraft.gameSettings.gammaSetting = value;
        }
    }

    @Override
    public void setOption(int id, boolean value) {
        if (id == 2) {
            this.minecraft.gameSettings.chatColours = value;
        }
    }

    @Override
    protected void actionPerformed(TexturedButton button) throws IOException {
        if (button.buttonId == 200) {
            this.minecraft.displayScreen(this.parent);
        } else if (button.buttonId == 105) {
            this.minecraft.displayScreen(new ResourcePacksScreen(this));
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        GameSettings2 settings = this.minecraft.gameSettings;
        if (settings.selectedKeyBinding != null) {
            this.bind(settings, -100 + mouseButton);
        } else if (mouseButton != 0 || !this.controls.mouseClicked(mouseX, mouseY, mouseButton)) {
            super.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        this.controls.mouseReleased(mouseX, mouseY, state);
        super.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        GameSettings2 settings = this.minecraft.gameSettings;
        if (settings.selectedKeyBinding != null) {
            // A key code of 0 binds 0 here, whereas the game's controls screen binds typedChar +
            // 256 in that case.
            this.bind(settings, keyCode == 1 ? 0 : keyCode);
        } else {
            super.keyTyped(typedChar, keyCode);
        }
    }

    private void bind(GameSettings2 settings, int keyCode) {
        settings.setKeyBinding(settings.selectedKeyBinding, keyCode);
        settings.selectedKeyBinding = null;
        KeyBinding.resetKeyBindingArrayAndHash();
    }

    /**
     * The controls list scrolls with the wheel or a drag.
     */
    @Override
    public void handleMouseInput() {
        super.handleMouseInput();
        this.controls.handleMouseInput();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(0, 0, this.width, this.height, 0xC0202020);
        this.controls.drawScreen(mouseX, mouseY, partialTicks);
        // The raw key is drawn here, untranslated, whereas the game's screen shows the translated
        // title.
        this.drawCenteredString(this.fontRenderer, "options.title", this.width / 2, 5, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
