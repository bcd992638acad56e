package unnamed;

public class ListEntryWrapper
{
    private final ScrollList list;

    public ListEntryWrapper(int widthIn, int heightIn, int topIn, int bottomIn, int slotHeightIn)
    {
        this.list = new ScrollList(this, widthIn, heightIn, topIn, bottomIn, slotHeightIn);
    }

    public void drawScreen(int mouseXIn, int mouseYIn, float partialTicks)
    {
        this.list.drawScreen(mouseXIn, mouseYIn, partialTicks);
    }

    public int getWidth()
    {
        return this.list.getWidth();
    }

    public int getHeight()
    {
        return this.list.getHeight();
    }

    public int getScrollAmount()
    {
        return this.list.getScrollAmount();
    }

    protected void drawSlot(int slotIndex, int xPos, int yPos, int heightIn, TessellatorHelper tessellator, int mouseXIn, int mouseYIn)
    {
    }

    public void drawItem(int slotIndex, int xPos, int yPos, int heightIn, int mouseXIn, int mouseYIn)
    {
        this.drawSlot(slotIndex, xPos, yPos, heightIn, TessellatorHelper.INSTANCE, mouseXIn, mouseYIn);
    }

    public int getSlotSize()
    {
        return 0;
    }

    public void selectSlot(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY)
    {
    }

    public boolean isSelected(int slotIndex)
    {
        return false;
    }

    public void reset()
    {
    }

    public int getContentWidth()
    {
        return 0;
    }

    public int getScrollBarX()
    {
        return this.list.getWidth() / 2 + 124;
    }

    public void scrollToTop()
    {
        this.list.scrollToTop();
    }

    public void scrollBy(int movementDirection)
    {
        this.list.scrollBy(movementDirection);
    }

    public int getScrollBottom()
    {
        return this.list.getBottom();
    }

    protected void drawBackground(int left, int top, int right, int bottom)
    {
    }
}
