// Stand-in for the game's bridge from a realms-style list (ListEntryWrapper) to the first commit's scrolling list (ScrollableList): the list's hooks ask the wrapper.
package unnamed;

public class ScrollList extends ScrollableList {
    private final ListEntryWrapper owner;

    public ScrollList(ListEntryWrapper owner, int width, int height, int top, int bottom, int slotHeight) {
        super(Minecraft2.getInstance(), width, height, top, bottom, slotHeight);
        this.owner = owner;
    }

    @Override
    protected int getSize() {
        return this.owner.getSlotSize();
    }

    @Override
    protected void elementClicked(int slotIndex, boolean doubleClick, int mouseX, int mouseY) {
        this.owner.selectSlot(slotIndex, doubleClick, mouseX, mouseY);
    }

    @Override
    protected boolean isSelected(int slotIndex) {
        return this.owner.isSelected(slotIndex);
    }

    @Override
    protected void refreshList() {
        this.owner.reset();
    }

    @Override
    protected void drawSlot(int slotIndex, int x, int y, int slotContentHeight, int mouseX, int mouseY) {
        this.owner.drawItem(slotIndex, x, y, slotContentHeight, mouseX, mouseY);
    }

    @Override
    protected int getContentHeight() {
        return this.owner.getContentWidth();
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

    public int getScrollAmount() {
        return this.getAmountScrolled();
    }

    public int getBottom() {
        return this.bottom;
    }

    public void scrollToTop() {
        this.scrollBy(-this.getAmountScrolled());
    }
}
