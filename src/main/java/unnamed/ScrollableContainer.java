package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * A titled frame of the click GUI: a header, and below it the children stacked in one column that
 * scrolls when they are taller than the frame. While minimized only the header shows and takes
 * the mouse.
 */
public class ScrollableContainer extends ComponentContainer {
    /**
     * Zero at the top; scrolling down makes it negative, down to getMinScroll().
     */
    private int scrollOffset = 0;
    private boolean maximized = true;

    public ScrollableContainer(String title, int x, int y, int width, int height) {
        super(title, null, x, y, width, height);
    }

    public String getTitle() {
        return getText();
    }

    public boolean isMaximized() {
        return this.maximized;
    }

    public void setMaximized(boolean maximized) {
        this.maximized = maximized;
    }

    public int getScrollOffset() {
        return this.scrollOffset;
    }

    /**
     * The lowest scroll offset: minus the part of the children that does not fit, or 0 when they
     * all fit.
     */
    public double getMinScroll() {
        int total = 0;
        for (TextWidget child : getChildren()) {
            total += child.getHeight();
        }
        return Math.min(0, getContentBottom() - getContentTop() - total);
    }

    /**
     * Positive amounts move the children down, toward the top of the list.
     */
    public void scroll(int amount) {
        this.scrollOffset += amount;
        clampScroll();
    }

    private void clampScroll() {
        if (this.scrollOffset > 0) {
            this.scrollOffset = 0;
        }
        if (this.scrollOffset < getMinScroll()) {
            this.scrollOffset = (int) getMinScroll();
        }
    }

    public int getHeaderHeight() {
        return getTheme() == null ? 0 : getTheme().getHeaderHeight();
    }

    public boolean isInsideHeader(int x, int y) {
        return x >= getX() && y >= getY() && x <= getX() + getWidth() && y <= getY() + getHeaderHeight();
    }

    @Override
    public boolean contains(int x, int y) {
        if (!this.maximized) {
            return isInsideHeader(x, y);
        }
        return super.contains(x, y);
    }

    private int getContentTop() {
        return getY() + getHeaderHeight() + 2;
    }

    private int getContentBottom() {
        return getY() + getHeight() - 4;
    }

    /**
     * Takes the position and size of a saved window state.
     */
    public void applyBounds(WindowState state) {
        setX(state.getX());
        setY(state.getY());
        setWidth(state.getWidth());
        setHeight(state.getHeight());
    }

    @Override
    public void onUpdate() {
        clampScroll();
        super.onUpdate();
    }

    /**
     * Stacks the children below the header, inset 1 on each side and moved by the scroll offset,
     * then draws them clipped to the part between the header and the bottom edge.
     */
    @Override
    public void renderChildren(int mouseX, int mouseY) {
        int y = getContentTop() + this.scrollOffset;
        for (TextWidget child : getChildren()) {
            child.setX(getX() + 1);
            child.setY(y);
            child.setWidth(getWidth() - 2);
            y += child.getHeight();
        }
        Minecraft2 mc = Minecraft2.getInstance();
        int scale = mc.displayHeight / Math.max(1, ScreenSize.getScaledHeight());
        GL11.glPushAttrib(GL11.GL_SCISSOR_BIT);
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // glScissor counts window pixels from the bottom.
        GL11.glScissor(getX() * scale, mc.displayHeight - getContentBottom() * scale, getWidth() * scale, Math.max(0, getContentBottom() - getContentTop()) * scale);
        super.renderChildren(mouseX, mouseY);
        GL11.glPopAttrib();
    }

    @Override
    public boolean isShown(TextWidget child) {
        return this.maximized;
    }

    /**
     * Whether the point lies between the header and the bottom edge, where the children show.
     */
    public boolean isInsideContent(int x, int y) {
        return this.maximized && x >= getX() && x <= getX() + getWidth() && y >= getContentTop() && y <= getContentBottom();
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        if (isInsideContent(mouseX, mouseY)) {
            super.mouseClicked(mouseX, mouseY, button);
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int button) {
        if (isInsideContent(mouseX, mouseY)) {
            super.mouseReleased(mouseX, mouseY, button);
        }
    }

    @Override
    public void mouseDragged(int mouseX, int mouseY) {
        if (isInsideContent(mouseX, mouseY)) {
            super.mouseDragged(mouseX, mouseY);
        }
    }
}
