// Stand-in for the game's bridge from a clickable realms-style list (ScrollableSlotList) to the first commit's scrolling list (ScrollableList): the list's hooks ask the owner.
package unnamed;

public class SlotListBridge extends ScrollableList {
    private final ScrollableSlotList owner;

    public SlotListBridge(ScrollableSlotList owner, int width, int height, int top, int bottom, int slotHeight) {
        super(Minecraft2.getInstance(), width, height, top, bottom, slotHeight);
        this.owner = owner;
    }

    @Override
    protected int getSize() {
        return this.owner.getSlotCount();
    }

    @Override
    protected void elementClicked(int slotIndex, boolean doubleClick, int mouseX, int mouseY) {
        this.owner.selectItem(slotIndex, doubleClick, mouseX, mouseY);
    }

    @Override
    protected boolean isSelected(int slotIndex) {
        return this.owner.isSelected(slotIndex);
    }

    @Override
    protected void refreshList() {
    }

    @Override
    protected void drawSlot(int slotIndex, int x, int y, int slotContentHeight, int mouseX, int mouseY) {
        this.owner.drawSlot(slotIndex, x, y, slotContentHeight, mouseX, mouseY);
    }

    @Override
    protected int getContentHeight() {
        return this.owner.getContentHeight();
    }

    @Override
    protected int getScrollBarX() {
        return this.owner.getScrollBarX();
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getTop() {
        return this.top;
    }

    public void resetScroll() {
        this.scrollBy(-this.getAmountScrolled());
    }

    public void scrollTo(int scroll) {
        this.scrollBy(scroll - this.getAmountScrolled());
    }

    public int getScrollOffset() {
        return this.getAmountScrolled();
    }
}
