/*
 * Wraps a SlotListBridge built from the given sizes and forwards drawing, size queries and
 * scrolling to it. The slot hooks give empty defaults (no slots, zero content height, nothing
 * selected, no drawing) that subclasses replace to supply content.
 */
package unnamed;

public class ScrollableSlotList {
    private final SlotListBridge slotList;

    public ScrollableSlotList(int width, int height, int top, int bottom, int slotHeight) {
        // The bridge is given this object along with the list's width, height, top, bottom and
        // slot height.
        this.slotList = new SlotListBridge(this, width, height, top, bottom, slotHeight);
    }

    public void drawEntry(int mouseX, int mouseY, float partialTicks) {
        this.slotList.drawScreen(mouseX, mouseY, partialTicks);
    }

    public int getWidth() {
        return this.slotList.getWidth();
    }

    public int getHeight() {
        return this.slotList.getHeight();
    }

    public int getTop() {
        return this.slotList.getTop();
    }

    protected void renderSlot(int slotIndex, int x, int y, int slotHeight, TessellatorHelper tessellator, int mouseX, int mouseY) {
    }

    public void drawSlot(int slotIndex, int x, int y, int slotHeight, int mouseX, int mouseY) {
        // All slot drawing goes through renderSlot with the shared TessellatorHelper.INSTANCE, so
        // subclasses override renderSlot, not drawSlot.
        this.renderSlot(slotIndex, x, y, slotHeight, TessellatorHelper.INSTANCE, mouseX, mouseY);
    }

    public int getContentHeight() {
        return 0;
    }

    public void selectItem(int slotIndex, boolean doubleClick, int mouseX, int mouseY) {
    }

    public boolean isSelected(int slotIndex) {
        return false;
    }

    public void drawBackground() {
    }

    public int getSlotCount() {
        return 0;
    }

    public int getScrollBarX() {
        // Puts the scroll bar 124 pixels right of the list's horizontal center. For example, width
        // 320 gives 160 + 124 = 284.
        return this.slotList.getWidth() / 2 + 124;
    }

    protected void drawSlotBackground(int x, int y, int width, int height) {

    }

    public void resetScroll() {
        this.slotList.resetScroll();
    }

    public void scrollTo(int scroll) {
        this.slotList.scrollTo(scroll);
    }

    public int getScrollOffset() {
        return this.slotList.getScrollOffset();
    }

}
