// Stand-in for the game's title screen: a new game in the stand-in world, or quit.
package unnamed;

import java.io.IOException;

public class TitleScreen extends ScreenBase {
    @Override
    public void initGui() {
        this.buttonList.add(new CallbackButton(1, this.width / 2 - 75, this.height / 4 + 48, "menu.singleplayer"));
        this.buttonList.add(new CallbackButton(4, this.width / 2 - 75, this.height / 4 + 72, "menu.quit"));
    }

    @Override
    protected void actionPerformed(TexturedButton button) throws IOException {
        // Button 1 closes the screen and calls loadWorld at once, where the game's main menu opens
        // its world selection screen instead.
        if (button.buttonId == 1) {
            this.minecraft.displayScreen(null);
            this.minecraft.loadWorld();
        } else if (button.buttonId == 4) {
            this.minecraft.shutdown();
        }
    }

    /**
     * There is no game to go back to.
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(0, 0, this.width, this.height, 0xFF303848);
        this.drawCenteredString(this.fontRenderer, "Game", this.width / 2, 30, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
