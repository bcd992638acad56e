// Stand-in for the game's disconnected screen: a title and the reason the server gave, line by line; Escape leaves it for the title screen.
package unnamed;

import java.io.IOException;

public class GuiDisconnected extends ScreenBase {
    private final String title;
    private final ITextComponent reason;

    public GuiDisconnected(String title, ITextComponent reason) {
        this.title = title;
        this.reason = reason;
    }

    public ITextComponent getReason() {
        return this.reason;
    }

    /**
     * Escape goes to the title screen.
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            this.minecraft.quitToTitle();
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(0, 0, this.width, this.height, 0xFF301010);
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, this.height / 2 - 40, 0xAAAAAA);
        String[] lines = this.reason.getFormattedText().split("\n");
        for (int i = 0; i < lines.length; i++) {
            this.drawCenteredString(this.fontRenderer, lines[i], this.width / 2, this.height / 2 - 20 + i * 12, 0xFFFFFF);
        }
    }
}
