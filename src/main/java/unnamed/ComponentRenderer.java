package unnamed;

/**
 * Draws one widget class for a theme, at the origin: the theme moves the origin to the widget
 * first. It may also react to clicks on the widget.
 */
public abstract class ComponentRenderer<T> {
    private final Theme theme;
    private final Class type;

    public ComponentRenderer(Theme theme, Class type) {
        this.theme = theme;
        this.type = type;
    }

    public Theme getTheme() {
        return this.theme;
    }

    public Class getType() {
        return this.type;
    }

    public abstract void render(T object, int mouseX, int mouseY);

    public void handleClick(T object, int mouseX, int mouseY, int mouseButton) {
    }
}
