package unnamed;

/**
 * Base of the client's widgets: a rectangle in screen coordinates that takes mouse events and is
 * drawn by its GuiRenderer, if it has one.
 */
public class GuiWidget {
    private int x;
    private int y;
    private int width;
    private int height;
    private GuiRenderer renderer;

    public GuiWidget(int x, int y, int width, int height, GuiRenderer renderer) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.renderer = renderer;
    }

    public int getX() {
        return this.x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return this.y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Both edges count as inside.
     */
    public boolean contains(int x, int y) {
        return x >= this.x && y >= this.y && x <= this.x + this.width && y <= this.y + this.height;
    }

    /**
     * Draws the widget through its renderer; a widget without one draws nothing.
     */
    @SuppressWarnings("unchecked")
    public void render(int mouseX, int mouseY) {
        if (this.renderer != null) {
            this.renderer.render(this, mouseX, mouseY);
        }
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
    }

    public void mouseReleased(int mouseX, int mouseY, int button) {
    }

    public void mouseDragged(int mouseX, int mouseY) {
    }

    public void mouseHovered(int mouseX, int mouseY) {
    }
}
