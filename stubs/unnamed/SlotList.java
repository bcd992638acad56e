// Stand-in for the game's scrolling list of rows: the interface of a row.
package unnamed;

public class SlotList {
    public interface ListEntry {
        void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected);

        boolean mouseClicked(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY);

        void mouseReleased(int slotIndex, int mouseX, int mouseY);

        void mouseDragged(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY);
    }
}
