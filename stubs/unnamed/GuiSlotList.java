// Stand-in for the game's scrolling list of entries: rows of the entries' own drawing on a dark band, the wheel scrolls by a row, and a press or release goes to the entry under the pointer.
package unnamed;

public abstract class GuiSlotList {
    protected final Minecraft2 mc;
    protected int width;
    protected int height;
    protected int top;
    protected int bottom;
    protected final int slotHeight;
    protected int scrollRows;

    public GuiSlotList(Minecraft2 mc, int width, int height, int top, int bottom, int slotHeight) {
        this.mc = mc;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
    }

    protected abstract int getItemCount();

    public abstract ListEntry getListEntry(int index);

    protected int getScrollBarX() {
        return this.width / 2 + 124;
    }

    public int getRowWidth() {
        return 220;
    }

    private int rowLeft() {
        return this.width / 2 - this.getRowWidth() / 2 + 2;
    }

    /**
     * The index of the row at the height, or -1.
     */
    private int rowAt(int mouseY) {
        if (mouseY < this.top || mouseY >= this.bottom) {
            return -1;
        }
        int index = (mouseY - this.top) / this.slotHeight + this.scrollRows;
        return index < this.getItemCount() ? index : -1;
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        Gui.drawRect(0, this.top, this.width, this.bottom, 0xC0101010);
        int rows = (this.bottom - this.top) / this.slotHeight;
        for (int i = 0; i < rows && i + this.scrollRows < this.getItemCount(); i++) {
            int index = i + this.scrollRows;
            this.getListEntry(index).drawEntry(index, this.rowLeft(), this.top + i * this.slotHeight, this.getRowWidth(), this.slotHeight - 4, mouseX, mouseY, false);
        }
    }

    public void scroll(int amount) {
        int rows = (this.bottom - this.top) / this.slotHeight;
        this.scrollRows = Math.max(0, Math.min(this.getItemCount() - rows, this.scrollRows - amount));
    }

    public boolean mouseClicked(int mouseX, int mouseY, int mouseEvent) {
        int index = this.rowAt(mouseY);
        int rowTop = this.top + (index - this.scrollRows) * this.slotHeight;
        return index >= 0 && this.getListEntry(index).mousePressed(index, mouseX, mouseY, mouseEvent, mouseX - this.rowLeft(), mouseY - rowTop);
    }

    public void mouseReleased(int mouseX, int mouseY, int mouseEvent) {
        for (int i = 0; i < this.getItemCount(); i++) {
            this.getListEntry(i).mouseReleased(i, mouseX, mouseY, mouseEvent, 0, 0);
        }
    }
}
