// Stand-in for the game's in-game HUD: holds the chat, counts ticks, shows the player's experience level above the hotbar's place, and shows the tab list (PlayerTabOverlay) while the player list key is held and someone else is listed.
package unnamed;

public class GuiIngame {
    private final ChatGui chatGui;
    private int updateCounter;
    private final Minecraft2 mc;
    private final PlayerTabOverlay overlayPlayerList;

    public GuiIngame(Minecraft2 mc) {
        this.chatGui = new ChatGui(mc);
        this.mc = mc;
        this.overlayPlayerList = new PlayerTabOverlay(mc, this);
    }

    public PlayerTabOverlay getTabList() {
        return this.overlayPlayerList;
    }

    /**
     * The tab list, across the top of the screen, while the key is held (on the integrated server
     * only once another player is listed).
     */
    public void renderPlayerList(int width) {
        boolean show = this.mc.gameSettings.keyBindPlayerList.getIsKeyPressed() && Minecraft2.player != null
                && (!this.mc.isIntegratedServerRunning() || Minecraft2.player.connection.getPlayerInfos().size() > 1);
        this.overlayPlayerList.setVisible(show);
        if (show) {
            this.overlayPlayerList.renderPlayerList(width, null, null);
        }
    }

    /**
     * The player's experience level, once above 0, in green and centred above the hotbar's place.
     */
    public void renderExpLevel(ScaledResolution resolution) {
        if (Minecraft2.player != null && Minecraft2.player.experienceLevel > 0) {
            String level = String.valueOf(Minecraft2.player.experienceLevel);
            int x = (resolution.getScaledWidth() - this.mc.fontRenderer.getStringWidth(level)) / 2;
            this.mc.fontRenderer.drawStringWithShadow(level, x, resolution.getScaledHeight() - 35, 0x80FF20);
        }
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
