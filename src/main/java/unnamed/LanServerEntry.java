/*
 * Shows one LAN-discovered server as a row in a slot list, and turns clicks on it into selecting
 * the row on the owning multiplayer screen or, on a quick second click, connecting to it. Each
 * draw reads the server's message and address again. Each entry keeps its own last-click time for
 * double-click detection.
 */
package unnamed;

public class LanServerEntry implements SlotList.ListEntry {
   private final MultiplayerScreen screen;
   protected final Minecraft2 game;
   protected final LanServerDetector.LanServer serverData;
   private long lastClickTime = 0L;

   protected LanServerEntry(MultiplayerScreen screen, LanServerDetector.LanServer serverData) {
      this.screen = screen;
      this.serverData = serverData;
      this.game = Minecraft2.getInstance();
   }

   @Override
   public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected) {
      // All text starts 35 pixels right of the row's left edge, leaving a 32-pixel column plus a
      // 3-pixel gap. The three lines sit at y+1, y+12 and y+23.
      this.game.fontRenderer.drawString(Translations.translate("lanServer.title"), x + 32 + 3, y + 1, 16777215);
      this.game.fontRenderer.drawString(this.serverData.getServerMotd(), x + 32 + 3, y + 12, 8421504);
      // When the setting is on, a translated placeholder takes the place of the real ip:port text.
      if(this.game.gameSettings.hideServerAddress) {
         this.game.fontRenderer.drawString(Translations.translate("selectServer.hiddenAddress"), x + 32 + 3, y + 12 + 11, 3158064);
      } else {
         this.game.fontRenderer.drawString(this.serverData.getServerIpPort(), x + 32 + 3, y + 12 + 11, 3158064);
      }

   }

   @Override
   public boolean mouseClicked(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
      this.screen.selectServer(slotIndex);
      // a second click within 250 ms counts as a double click
      if(Minecraft2.getSystemTime() - this.lastClickTime < 250L) {
         this.screen.connectToSelected();
      }

      // The time is recorded on every click. Because it starts at 0, the first click never counts
      // as a double click.
      this.lastClickTime = Minecraft2.getSystemTime();
      // Always reports the click as not consumed.
      return false;
   }

   @Override
   public void mouseReleased(int slotIndex, int mouseX, int mouseY) {
   }

   @Override
   public void mouseDragged(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
   }

   public LanServerDetector.LanServer getServerData() {
      return this.serverData;
   }
}
