// Stand-in for the game's row of a scrolling list of entries.
package unnamed;

public interface ListEntry {
    void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected);

    boolean mousePressed(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY);

    void mouseReleased(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY);

    void mouseDragged(int slotIndex, int x, int y);
}
