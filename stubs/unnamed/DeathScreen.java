// Stand-in for the game's death screen, plain: its title and one button, Respawn, which asks the server for the player's respawn; Escape does not close it.
package unnamed;

import java.io.IOException;

public class DeathScreen extends ScreenBase {
    @Override
    public void initGui() {
        // The title and button keys are drawn as they stand, where the game translates them first.
        this.buttonList.add(new CallbackButton(0, this.width / 2 - 75, this.height / 4 + 72, "deathScreen.respawn"));
    }

    @Override
    protected void actionPerformed(TexturedButton button) throws IOException {
        Minecraft2.player.respawnPlayer();
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(0, 0, this.width, this.height, 0x60500000);
        this.drawCenteredString(this.fontRenderer, "deathScreen.title", this.width / 2, 60, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
