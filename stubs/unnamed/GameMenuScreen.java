// Stand-in for the game's in-game menu (Escape): back to the game, the options screen, and quitting to the title, which asks first.
package unnamed;

import java.io.IOException;

public class GameMenuScreen extends ScreenBase implements GuiYesNoCallback {
    @Override
    public void initGui() {
        this.buttonList.add(new CallbackButton(0, this.width / 2 - 75, this.height / 4 + 8, "menu.returnToGame"));
        this.buttonList.add(new CallbackButton(1, this.width / 2 - 75, this.height / 4 + 32, "menu.options"));
        this.buttonList.add(new CallbackButton(2, this.width / 2 - 75, this.height / 4 + 56, "menu.returnToMenu"));
    }

    @Override
    protected void actionPerformed(TexturedButton button) throws IOException {
        if (button.buttonId == 0) {
            this.minecraft.displayScreen(null);
        } else if (button.buttonId == 1) {
            this.minecraft.displayScreen(new OptionsScreen(this));
        } else if (button.buttonId == 2) {
            this.minecraft.displayScreen(new ConfirmScreen(this, "menu.returnToMenu", "menu.returnToMenu.confirm", 2));
        }
    }

    /**
     * Yes quits to the title; no comes back here.
     */
    @Override
    public void confirmClicked(boolean result, int id) {
        if (result) {
            this.minecraft.quitToTitle();
        } else {
            this.minecraft.displayScreen(this);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(0, 0, this.width, this.height, 0x80101010);
        this.drawCenteredString(this.fontRenderer, "menu.game", this.width / 2, 20, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
