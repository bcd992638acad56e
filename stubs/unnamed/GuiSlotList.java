// Stand-in for the game's list of entries on the first commit's scrolling list (ScrollableList): each row is an entry that draws itself and takes the presses and releases on it.
package unnamed;

public abstract class GuiSlotList extends ScrollableList {
    public GuiSlotList(Minecraft2 mc, int width, int height, int top, int bottom, int slotHeight) {
        super(mc, width, height, top, bottom, slotHeight);
    }

    protected abstract int getItemCount();

    public abstract ListEntry getListEntry(int index);

    @Override
    protected int getSize() {
        return this.getItemCount();
    }

    @Override
    protected void elementClicked(int slotIndex, boolean doubleClick, int mouseX, int mouseY) {
    }

    @Override
    protected boolean isSelected(int slotIndex) {
        return false;
    }

    @Override
    protected void refreshList() {
    }

    @Override
    protected void drawSlot(int slotIndex, int x, int y, int slotContentHeight, int mouseX, int mouseY) {
        this.getListEntry(slotIndex).drawEntry(slotIndex, x, y, this.getListWidth(), slotContentHeight, mouseX, mouseY, this.getSlotIndexFromScreenCoords(mouseX, mouseY) == slotIndex);
    }

    /**
     * A press on a row goes to its entry; while the entry holds it, the list does not scroll.
     */
    public boolean mouseClicked(int mouseX, int mouseY, int mouseEvent) {
        if (this.isMouseInList(mouseY)) {
            int index = this.getSlotIndexFromScreenCoords(mouseX, mouseY);
            if (index >= 0) {
                int x = this.left + this.width / 2 - this.getListWidth() / 2 + 2;
                int y = this.top + 4 - this.getAmountScrolled() + index * this.slotHeight + this.headerPadding;
                if (this.getListEntry(index).mousePressed(index, mouseX, mouseY, mouseEvent, mouseX - x, mouseY - y)) {
                    this.setEnabled(false);
                    return true;
                }
            }
        }
        return false;
    }

    public boolean mouseReleased(int mouseX, int mouseY, int mouseEvent) {
        for (int i = 0; i < this.getSize(); i++) {
            // Each entry gets 0, 0 as its position within its row in this stub, unlike the game's
            // list, which passes the pointer's offset from that row.
            this.getListEntry(i).mouseReleased(i, mouseX, mouseY, mouseEvent, 0, 0);
        }
        this.setEnabled(true);
        return false;
    }
}
