// Stand-in for the game's in-game HUD: holds the chat and counts ticks.
package unnamed;

public class GuiIngame {
    private final ChatGui chatGui;
    private int updateCounter;

    public GuiIngame(Minecraft2 mc) {
        this.chatGui = new ChatGui(mc);
    }

    public ChatGui getChatGui() {
        return this.chatGui;
    }

    public int getUpdateCounter() {
        return this.updateCounter;
    }

    public void updateTick() {
        ++this.updateCounter;
    }
}
