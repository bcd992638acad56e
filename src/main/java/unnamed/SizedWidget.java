package unnamed;

import org.newdawn.slick.SlickException;

/**
 * A widget whose bounds are plain fields. setLocation only moves left and top; width and height are
 * left to subclasses.
 */
public abstract class SizedWidget extends FocusableWidget {
    protected int left;
    protected int top;
    protected int width;
    protected int height;

    public SizedWidget(WindowHandle container) {
        super(container);
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getX() {
        return this.left;
    }

    @Override
    public int getY() {
        return this.top;
    }

    public abstract void renderContents(WindowHandle container, Graphics2 g);

    /**
     * Drawing is entirely delegated to renderContents.
     */
    @Override
    public void render(WindowHandle container, Graphics2 g) throws SlickException {
        this.renderContents(container, g);
    }

    @Override
    public void setLocation(int x, int y) {
        this.left = x;
        this.top = y;
    }
}
