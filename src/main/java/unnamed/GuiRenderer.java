package unnamed;

/**
 * Draws one kind of GuiWidget; the widget hands itself and the mouse position over.
 */
public abstract class GuiRenderer<T> {
    public abstract void render(T object, int mouseX, int mouseY);
}
