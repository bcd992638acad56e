// Stand-in for the game's chat input screen: typed characters form a line that Enter sends as the player's chat message.
package unnamed;

import org.lwjgl.input.Keyboard;

public class ChatScreen extends ScreenBase {
    private final StringBuilder input = new StringBuilder();

    /**
     * Only appends and deletes at the end of the line; the game's chat field also moves a cursor,
     * keeps sent-message history and completes names with Tab.
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.minecraft.displayScreen(null);
        } else if (keyCode == Keyboard.KEY_RETURN) {
            String message = this.input.toString().trim();
            if (!message.isEmpty()) {
                this.minecraft.ingameGui.getChatGui().addSentMessage(message);
                Minecraft2.player.sendChatMessage(message);
            }
            this.minecraft.displayScreen(null);
        } else if (keyCode == Keyboard.KEY_BACK) {
            if (this.input.length() > 0) {
                this.input.setLength(this.input.length() - 1);
            }
        } else if (TextSanitizer.isValidChar(typedChar)) {
            this.input.append(typedChar);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(2, this.height - 14, this.width - 2, this.height - 2, Integer.MIN_VALUE);
        this.fontRenderer.drawStringWithShadow(this.input + "_", 4, this.height - 12, 14737632);
    }
}
