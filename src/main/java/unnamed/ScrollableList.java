/*
 * A base class for scrolling lists of slots. Subclasses provide the slot count, the selection
 * test, click handling and per-slot drawing, and this class handles layout, scrolling, hit-testing
 * and the frame around the slots. Each frame, drawScreen stores the pointer position, calls
 * refreshList, clamps the scroll, draws the scrolling background, the header and the slots, then
 * covers the overflow and draws edge fades and the scroll bar. handleMouseInput uses the pointer
 * position stored by the last drawScreen, so a frame must be drawn before input is meaningful.
 * Scroll buttons and scrollBy change the offset directly and cancel any drag.
 */
package unnamed;

import org.lwjgl.input.Mouse;

/**
 * Vertical list of fixed-height slots. scrollAmount is the pixel offset of the content, kept in
 * [0, getMaxScroll()] by clampScroll, which drawScreen runs every frame. lastDragY is -1 while
 * the button is up, -2 when a press is ignored until release, and otherwise the last pointer y of
 * an active drag.
 */
public abstract class ScrollableList 
{
    protected final Minecraft2 minecraft;

    protected int width;
    protected int height;
    
    protected int top;
    protected int bottom;
    protected int right;
    protected int left;
    
    /**
     * Full height of one slot. drawContainer gives each slot 4 px less than this for content,
     * which leaves a gap between rows.
     */
    protected final int slotHeight;
    /**
     * Ids of the buttons that handleButtonAction treats as scroll up and scroll down. They are set
     * through setScrollButtonIds.
     */
    private int scrollUpButtonId;
    private int scrollDownButtonId;
    /**
     * Pointer position stored by drawScreen. handleMouseInput and isMouseInList read these values
     * instead of the event position.
     */
    protected int mouseX;
    protected int mouseY;
    protected boolean clampToZero = true;
    protected float lastDragY = -2F;
    /**
     * Multiplier applied to pointer movement during a drag. It is 1 when dragging the content and
     * negative when dragging the scroll bar, and is set at the start of each drag.
     */
    protected float dragFactor;
    protected float scrollAmount;
    /**
     * Slot clicked most recently and the time of that click. Together they detect double clicks in
     * handleMouseInput.
     */
    protected int selectedIndex = -1;
    protected long lastClickTime;
    protected boolean visible = true;
    protected boolean showSlotBackground = true;
    protected boolean hasHeader;
    /**
     * Extra pixels above the first slot that are reserved for the header. setHeader forces it to 0
     * when there is no header.
     */
    protected int headerPadding;
    private boolean enabled = true;

    public ScrollableList(Minecraft2 minecraft, int width, int height, int top, int bottom, int slotHeight)
    {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        this.left = 0;
        this.right = width;
    }

    public void setBounds(int width, int height, int top, int bottom)
    {
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.left = 0;
        this.right = width;
    }

    public void setShowSlotBackground(boolean showSlotBackground)
    {
        this.showSlotBackground = showSlotBackground;
    }

    protected void setHeader(boolean hasHeader, int headerPadding)
    {
        this.hasHeader = hasHeader;
        this.headerPadding = headerPadding;

        if (!hasHeader)
        {
            this.headerPadding = 0;
        }
    }

    protected abstract int getSize();

    protected abstract void elementClicked(int slotIndex, boolean doubleClick, int mouseX, int mouseY);

    protected abstract boolean isSelected(int slotIndex);

    /**
     * For example, 10 slots of 20 px with a 16 px header give 216.
     */
    protected int getContentHeight()
    {
        return this.getSize() * this.slotHeight + this.headerPadding;
    }

    protected abstract void refreshList();

    protected void onSlotOutOfView(int slotIndex, int x, int y) {}

    protected abstract void drawSlot(int slotIndex, int x, int y, int slotContentHeight, int mouseX, int mouseY);

    protected void drawHeader(int x, int y, Tessellator tessellator) {}

    protected void mouseClicked(int x, int y) {}

    protected void mouseReleased(int mouseX, int mouseY) {}

    /**
     * Returns -1 outside the list column, at or right of the scroll bar, or beyond the last slot.
     * The 4 px matches the inset drawScreen uses for content. For example, with top 32, no header,
     * scroll 10 and y 50, relativeY is 24, which is slot 1 when slots are 20 px high. The
     * relativeY >= 0 check is needed because integer division turns values from -19 to -1 into
     * slot 0.
     */
    public int getSlotIndexFromScreenCoords(int x, int y)
    {
        int listLeft = this.left + this.width / 2 - this.getListWidth() / 2;
        int listRight = this.left + this.width / 2 + this.getListWidth() / 2;
        int relativeY = y - this.top - this.headerPadding + (int)this.scrollAmount - 4;
        int slotIndex = relativeY / this.slotHeight;
        return x < this.getScrollBarX() && x >= listLeft && x <= listRight && slotIndex >= 0 && relativeY >= 0 && slotIndex < this.getSize() ? slotIndex : -1;
    }

    public void setScrollButtonIds(int upButtonId, int downButtonId)
    {
        this.scrollUpButtonId = upButtonId;
        this.scrollDownButtonId = downButtonId;
    }

    /**
     * Keeps scrollAmount between 0 and getMaxScroll(). drawScreen calls this every frame, so
     * changes made elsewhere, such as wheel scrolling, are corrected before the next draw.
     */
    protected void clampScroll()
    {
        int maxScroll = this.getMaxScroll();

        if (maxScroll < 0)
        {
            maxScroll /= 2;
        }

        if (!this.clampToZero && maxScroll < 0)
        {
            maxScroll = 0;
        }

        this.scrollAmount = MathHelper.clamp(this.scrollAmount, 0.0F, maxScroll);
    }

    /**
     * The visible area is the list height minus the 4 px top inset. For example, 216 px of content
     * in a 100 px list gives 216 - 96 = 120. Content that fits gives 0.
     */
    public int getMaxScroll()
    {
        return Math.max(0, this.getContentHeight() - (this.bottom - this.top - 4));
    }

    public int getAmountScrolled()
    {
        return (int)this.scrollAmount;
    }

    /**
     * Also requires the stored mouseX to be between left and right.
     */
    public boolean isMouseInList(int y)
    {
        return y >= this.top && y <= this.bottom && this.mouseX >= this.left && this.mouseX <= this.right;
    }

    /**
     * Setting lastDragY to -2 stops any drag in progress and ignores a held button until it is
     * released.
     */
    public void scrollBy(int amount)
    {
        this.scrollAmount += (float)amount;
        this.clampScroll();
        this.lastDragY = -2F;
    }

    /**
     * Each enabled scroll button moves the list by two thirds of a slot, with integer division.
     * For example, 36 px slots move 24 px. Any drag is cancelled and the result is clamped.
     */
    public void handleButtonAction(TexturedButton button)
    {
        if (button.enabled)
        {
            if (button.buttonId == this.scrollUpButtonId)
            {
                this.scrollAmount -= (float)(this.slotHeight * 2 / 3);
                this.lastDragY = -2F;
                this.clampScroll();
            }
            else if (button.buttonId == this.scrollDownButtonId)
            {
                this.scrollAmount += (float)(this.slotHeight * 2 / 3);
                this.lastDragY = -2F;
                this.clampScroll();
            }
        }
    }

    public void drawScreen(int mouseXIn, int mouseYIn, float partialTicks)
    {
        if (this.visible)
        {
            this.mouseX = mouseXIn;
            this.mouseY = mouseYIn;
            // Subclasses refresh their data before anything is measured or drawn, so the size and
            // scroll limits match this frame.
            this.refreshList();
            int scrollBarLeft = this.getScrollBarX();
            int scrollBarRight = scrollBarLeft + 6;
            this.clampScroll();
            GlStateCache.disableLighting();
            GlStateCache.disableFog();
            Tessellator tessellator = Tessellator.getInstance();
            BufferBuilder buffer = tessellator.getBuffer();
            this.minecraft.getTextureManager().bindTexture(Gui.optionsBackground);
            GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
            float textureScale = 32.0F;
            buffer.beginQuads();
            buffer.setColorFromInt(2105376);
            // Texture V is offset by the scroll amount, so the background moves with the slots.
            // Dividing by 32 repeats the texture every 32 px.
            buffer.addVertexWithUV(this.left, this.bottom, 0.0D, (float)this.left / textureScale, (float)(this.bottom + (int)this.scrollAmount) / textureScale);
            buffer.addVertexWithUV(this.right, this.bottom, 0.0D, (float)this.right / textureScale, (float)(this.bottom + (int)this.scrollAmount) / textureScale);
            buffer.addVertexWithUV(this.right, this.top, 0.0D, (float)this.right / textureScale, (float)(this.top + (int)this.scrollAmount) / textureScale);
            buffer.addVertexWithUV(this.left, this.top, 0.0D, (float)this.left / textureScale, (float)(this.top + (int)this.scrollAmount) / textureScale);
            tessellator.draw();
            int insideLeft = this.left + this.width / 2 - this.getListWidth() / 2 + 2;
            // Content starts 4 px below top and moves up as scrollAmount grows. The left edge adds
            // 2 px to the centred list column.
            int insideTop = this.top + 4 - (int)this.scrollAmount;

            if (this.hasHeader)
            {
                this.drawHeader(insideLeft, insideTop, tessellator);
            }

            this.drawContainer(insideLeft, insideTop, mouseXIn, mouseYIn);
            GlStateCache.disableDepth();
            byte fadeHeight = 4;
            // Slots are drawn even when outside the list area. Repainting the bands above top and
            // below bottom with the background hides that overflow. Depth is disabled first so
            // these bands cover the slots.
            this.drawGradientOverlays(0, this.top, 255, 255);
            this.drawGradientOverlays(this.bottom, this.height, 255, 255);
            GlStateCache.enableBlend();
            GlStateCache.blendFuncSeparate(770, 771, 0, 1);
            GlStateCache.disableAlphaTest();
            GlStateCache.shadeModel(7425);
            GlStateCache.disableCurrentTexture2D();
            // A 4 px fade at the top edge: opaque at top and transparent 4 px below. The next quad
            // mirrors it at the bottom edge.
            buffer.beginQuads();
            buffer.setColorWithAlpha(0, 0);
            buffer.addVertexWithUV(this.left, this.top + fadeHeight, 0.0D, 0.0D, 1.0D);
            buffer.addVertexWithUV(this.right, this.top + fadeHeight, 0.0D, 1.0D, 1.0D);
            buffer.setColorWithAlpha(0, 255);
            buffer.addVertexWithUV(this.right, this.top, 0.0D, 1.0D, 0.0D);
            buffer.addVertexWithUV(this.left, this.top, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
            buffer.beginQuads();
            buffer.setColorWithAlpha(0, 255);
            buffer.addVertexWithUV(this.left, this.bottom, 0.0D, 0.0D, 1.0D);
            buffer.addVertexWithUV(this.right, this.bottom, 0.0D, 1.0D, 1.0D);
            buffer.setColorWithAlpha(0, 0);
            buffer.addVertexWithUV(this.right, this.bottom - fadeHeight, 0.0D, 1.0D, 0.0D);
            buffer.addVertexWithUV(this.left, this.bottom - fadeHeight, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
            int maxScroll = this.getMaxScroll();

            if (maxScroll > 0)
            {
                // Thumb length is the visible height times the visible fraction of the content,
                // kept between 32 px and 8 px less than the list height. For example, a 100 px
                // list with 200 px of content gives 50.
                int barHeight = (this.bottom - this.top) * (this.bottom - this.top) / this.getContentHeight();
                barHeight = MathHelper.clamp(barHeight, 32, this.bottom - this.top - 8);
                // Maps scroll onto the track left over after the thumb. For example, with scroll
                // 52, maxScroll 104 and a 50 px thumb in a 100 px list, the thumb starts 25 px
                // below top.
                int barTop = (int)this.scrollAmount * (this.bottom - this.top - barHeight) / maxScroll + this.top;

                if (barTop < this.top)
                {
                    barTop = this.top;
                }

                // The quads are drawn in order: the full-height track, then the thumb, then a
                // lighter thumb that is 1 px shorter and narrower, which leaves a darker edge on
                // the right and bottom.
                buffer.beginQuads();
                buffer.setColorWithAlpha(0, 255);
                buffer.addVertexWithUV(scrollBarLeft, this.bottom, 0.0D, 0.0D, 1.0D);
                buffer.addVertexWithUV(scrollBarRight, this.bottom, 0.0D, 1.0D, 1.0D);
                buffer.addVertexWithUV(scrollBarRight, this.top, 0.0D, 1.0D, 0.0D);
                buffer.addVertexWithUV(scrollBarLeft, this.top, 0.0D, 0.0D, 0.0D);
                tessellator.draw();
                buffer.beginQuads();
                buffer.setColorWithAlpha(8421504, 255);
                buffer.addVertexWithUV(scrollBarLeft, barTop + barHeight, 0.0D, 0.0D, 1.0D);
                buffer.addVertexWithUV(scrollBarRight, barTop + barHeight, 0.0D, 1.0D, 1.0D);
                buffer.addVertexWithUV(scrollBarRight, barTop, 0.0D, 1.0D, 0.0D);
                buffer.addVertexWithUV(scrollBarLeft, barTop, 0.0D, 0.0D, 0.0D);
                tessellator.draw();
                buffer.beginQuads();
                buffer.setColorWithAlpha(12632256, 255);
                buffer.addVertexWithUV(scrollBarLeft, barTop + barHeight - 1, 0.0D, 0.0D, 1.0D);
                buffer.addVertexWithUV((scrollBarRight - 1), barTop + barHeight - 1, 0.0D, 1.0D, 1.0D);
                buffer.addVertexWithUV((scrollBarRight - 1), barTop, 0.0D, 1.0D, 0.0D);
                buffer.addVertexWithUV(scrollBarLeft, barTop, 0.0D, 0.0D, 0.0D);
                tessellator.draw();
            }

            // Called on every visible frame with the current pointer, whatever the button state.
            this.mouseReleased(mouseXIn, mouseYIn);
            GlStateCache.enableCurrentTexture2D();
            GlStateCache.shadeModel(7424);
            GlStateCache.enableAlphaTest();
            GlStateCache.disableBlend();
        }
    }

    public void handleMouseInput()
    {
        // Does nothing unless the stored pointer is inside the list rectangle. This also skips the
        // wheel.
        if (this.isMouseInList(this.mouseY))
        {
            if (Mouse.isButtonDown(0) && this.isEnabled())
            {
                // A new press only starts a drag after a frame with the button up has reset
                // lastDragY to -1.
                if (this.lastDragY == -1F)
                {
                    boolean startDrag = true;

                    if (this.mouseY >= this.top && this.mouseY <= this.bottom)
                    {
                        int listLeft = this.left + this.width / 2 - this.getListWidth() / 2;
                        int listRight = this.left + this.width / 2 + this.getListWidth() / 2;
                        int relativeY = this.mouseY - this.top - this.headerPadding + (int)this.scrollAmount - 4;
                        int slotIndex = relativeY / this.slotHeight;

                        if (this.mouseX >= listLeft && this.mouseX <= listRight && slotIndex >= 0 && relativeY >= 0 && slotIndex < this.getSize())
                        {
                            // It is a double click when the same slot was clicked less than 250 ms
                            // ago. Selection and the click time are updated after elementClicked,
                            // so the subclass sees the previous selection.
                            boolean doubleClick = slotIndex == this.selectedIndex && Minecraft2.getSystemTime() - this.lastClickTime < 250L;
                            this.elementClicked(slotIndex, doubleClick, this.mouseX, this.mouseY);
                            this.selectedIndex = slotIndex;
                            this.lastClickTime = Minecraft2.getSystemTime();
                        }
                        else if (this.mouseX >= listLeft && this.mouseX <= listRight && relativeY < 0)
                        {
                            this.mouseClicked(this.mouseX - listLeft, this.mouseY - this.top + (int)this.scrollAmount - 4);
                            startDrag = false;
                        }

                        int scrollBarLeft = this.getScrollBarX();
                        int scrollBarRight = scrollBarLeft + 6;

                        if (this.mouseX >= scrollBarLeft && this.mouseX <= scrollBarRight)
                        {
                            // Dragging the scroll bar moves the list in proportion to its content height
                            this.dragFactor = -1F;
                            int maxScroll = this.getMaxScroll();

                            if (maxScroll < 1)
                            {
                                maxScroll = 1;
                            }

                            int barHeight = (int)((float)((this.bottom - this.top) * (this.bottom - this.top)) / this.getContentHeight());
                            barHeight = MathHelper.clamp(barHeight, 32, this.bottom - this.top - 8);
                            // Dividing -1 by the ratio of track space to maxScroll turns thumb
                            // movement into content scroll. For example, with a 50 px track and
                            // maxScroll 104 the factor is about -2.08, so dragging the thumb down
                            // 10 px adds about 20.8 to scrollAmount. maxScroll is raised to 1
                            // above to avoid dividing by zero.
                            this.dragFactor = this.dragFactor / ((float)(this.bottom - this.top - barHeight) / (float)maxScroll);
                        }
                        else
                        {
                            // A factor of 1 makes the content follow the pointer: moving down 10
                            // px reduces scrollAmount by 10.
                            this.dragFactor = 1F;
                        }

                        if (startDrag)
                        {
                            this.lastDragY = (float)this.mouseY;
                        }
                        else
                        {
                            this.lastDragY = -2F;
                        }
                    }
                    else
                    {
                        // A press outside the top-to-bottom range is ignored until the button is
                        // released.
                        this.lastDragY = -2F;
                    }
                }
                else if (this.lastDragY >= 0F)
                {
                    // Continues an active drag by the pointer's movement since the last event. The
                    // result is not clamped here; the next drawScreen clamps it.
                    this.scrollAmount -= ((float)this.mouseY - this.lastDragY) * this.dragFactor;
                    this.lastDragY = (float)this.mouseY;
                }
            }
            else
            {
                // Button up, so the next press can start a drag.
                this.lastDragY = -1F;
            }

            int wheelDelta = Mouse.getEventDWheel();

            // Only the sign of the wheel delta matters. A positive delta scrolls up by half a slot
            // and a negative one scrolls down, with integer division (for example 25 px slots move
            // 12 px). The result is clamped on the next draw.
            if (wheelDelta != 0)
            {
                if (wheelDelta > 0)
                {
                    wheelDelta = -1;
                }
                else if (wheelDelta < 0)
                {
                    wheelDelta = 1;
                }

                this.scrollAmount += (float)(wheelDelta * this.slotHeight / 2);
            }
        }
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    /**
     * Width of the centred column used for hit-testing, content placement and the selection box.
     */
    public int getListWidth()
    {
        return 220;
    }

    protected void drawContainer(int insideLeft, int insideTop, int mouseXIn, int mouseYIn)
    {
        int size = this.getSize();
        Tessellator tessellator = Tessellator.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();

        for (int slotIndex = 0; slotIndex < size; ++slotIndex)
        {
            int slotTop = insideTop + slotIndex * this.slotHeight + this.headerPadding;
            int slotContentHeight = this.slotHeight - 4;

            // Slots that lie fully below bottom or fully above top are reported to
            // onSlotOutOfView, but they are still drawn below. drawScreen's overlays hide them.
            if (slotTop > this.bottom || slotTop + slotContentHeight < this.top)
            {
                this.onSlotOutOfView(slotIndex, insideLeft, slotTop);
            }

            // The selection box is an outer quad 2 px larger than the slot, covered by an inner
            // quad inset 1 px, which leaves a 1 px border. Texturing is turned off while it is
            // drawn and turned back on afterwards.
            if (this.showSlotBackground && this.isSelected(slotIndex))
            {
                int boxLeft = this.left + (this.width / 2 - this.getListWidth() / 2);
                int boxRight = this.left + this.width / 2 + this.getListWidth() / 2;
                GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
                GlStateCache.disableCurrentTexture2D();
                buffer.beginQuads();
                buffer.setColorFromInt(8421504);
                buffer.addVertexWithUV(boxLeft, slotTop + slotContentHeight + 2, 0.0D, 0.0D, 1.0D);
                buffer.addVertexWithUV(boxRight, slotTop + slotContentHeight + 2, 0.0D, 1.0D, 1.0D);
                buffer.addVertexWithUV(boxRight, slotTop - 2, 0.0D, 1.0D, 0.0D);
                buffer.addVertexWithUV(boxLeft, slotTop - 2, 0.0D, 0.0D, 0.0D);
                buffer.setColorFromInt(0);
                buffer.addVertexWithUV((boxLeft + 1), slotTop + slotContentHeight + 1, 0.0D, 0.0D, 1.0D);
                buffer.addVertexWithUV((boxRight - 1), slotTop + slotContentHeight + 1, 0.0D, 1.0D, 1.0D);
                buffer.addVertexWithUV((boxRight - 1), slotTop - 1, 0.0D, 1.0D, 0.0D);
                buffer.addVertexWithUV((boxLeft + 1), slotTop - 1, 0.0D, 0.0D, 0.0D);
                tessellator.draw();
                GlStateCache.enableCurrentTexture2D();
            }

            this.drawSlot(slotIndex, insideLeft, slotTop, slotContentHeight, mouseXIn, mouseYIn);
        }
    }

    /**
     * Measured from the list width alone. With left at 0 it sits 14 px right of the list column's
     * right edge, since that column ends 110 px from centre.
     */
    protected int getScrollBarX()
    {
        return this.width / 2 + 124;
    }

    /**
     * Fills the full-width band between topY and bottomY with the tinted background texture, using
     * a separate alpha at each edge. V follows absolute y and ignores the scroll, so these bands
     * stay still while the list scrolls.
     */
    protected void drawGradientOverlays(int topY, int bottomY, int topAlpha, int bottomAlpha)
    {
        Tessellator tessellator = Tessellator.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();
        this.minecraft.getTextureManager().bindTexture(Gui.optionsBackground);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        float textureScale = 32.0F;
        buffer.beginQuads();
        buffer.setColorWithAlpha(4210752, bottomAlpha);
        buffer.addVertexWithUV(this.left, bottomY, 0.0D, 0.0D, (float)bottomY / textureScale);
        buffer.addVertexWithUV(this.left + this.width, bottomY, 0.0D, (float)this.width / textureScale, (float)bottomY / textureScale);
        buffer.setColorWithAlpha(4210752, topAlpha);
        buffer.addVertexWithUV(this.left + this.width, topY, 0.0D, (float)this.width / textureScale, (float)topY / textureScale);
        buffer.addVertexWithUV(this.left, topY, 0.0D, 0.0D, (float)topY / textureScale);
        tessellator.draw();
    }

    /**
     * Keeps right equal to left plus width. setBounds sets left back to 0.
     */
    public void setLeft(int left)
    {
        this.left = left;
        this.right = left + this.width;
    }

    public int getSlotHeight()
    {
        return this.slotHeight;
    }
}
