// Stand-in for the game's multiplayer server list: only its LAN rows (LanServerEntry), what the LAN detector finds when it opens; a click selects a row, a double click "connects" (the stand-in is in that game already, so it closes the list); Escape closes it.
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MultiplayerScreen extends ScreenBase {
    private static final int ROW_HEIGHT = 36;
    private final List<LanServerEntry> rows = new ArrayList<LanServerEntry>();
    private int selected = -1;

    @Override
    public void initGui() {
        this.rows.clear();
        // The LAN search runs once as the screen opens; the game's list keeps adding LAN games it
        // detects while it stays open.
        for (LanServerDetector.LanServer server : LanServerDetector.findServers()) {
            this.rows.add(new LanServerEntry(this, server));
        }
    }

    public List<LanServerEntry> getRows() {
        return this.rows;
    }

    public int getSelected() {
        return this.selected;
    }

    public void selectServer(int index) {
        this.selected = index;
    }

    public void connectToSelected() {
        if (this.selected >= 0 && this.selected < this.rows.size()) {
            this.minecraft.displayScreen(null);
        }
    }

    private int left() {
        return this.width / 2 - 110;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(0, 0, this.width, this.height, 0xC0101010);
        this.drawCenteredString(this.fontRenderer, "LAN games", this.width / 2, 12, 0xFFFFFF);
        if (this.rows.isEmpty()) {
            this.drawCenteredString(this.fontRenderer, "No LAN game found", this.width / 2, 40, 0x808080);
        }
        for (int i = 0; i < this.rows.size(); i++) {
            int y = 32 + i * ROW_HEIGHT;
            if (i == this.selected) {
                drawRect(this.left() - 2, y - 2, this.left() + 222, y + ROW_HEIGHT - 4, 0xFF808080);
                drawRect(this.left() - 1, y - 1, this.left() + 221, y + ROW_HEIGHT - 5, 0xFF000000);
            }
            this.rows.get(i).drawEntry(i, this.left(), y, 220, ROW_HEIGHT - 4, mouseX, mouseY, i == this.selected);
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        int index = (mouseY - 32) / ROW_HEIGHT;
        if (mouseY >= 32 && index < this.rows.size() && mouseX >= this.left() && mouseX < this.left() + 220) {
            this.rows.get(index).mouseClicked(index, mouseX, mouseY, mouseButton, mouseX - this.left(), mouseY - 32 - index * ROW_HEIGHT);
        }
    }
}
