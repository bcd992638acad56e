/*
 * Holds a font through its RenderDispatcher superclass, plus a ThemeStyle, a header height and an
 * ordered list of component renderers. renderComponent looks up the first renderer that matches
 * the widget's class and draws with it inside a translated matrix. renderFrame draws a frame the
 * same way, and preRender sets this theme on the frame beforehand.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The look of the client's GUIs: a font, a text style, a header height, and a renderer for each
 * widget class of the click GUI. As a RenderDispatcher it also holds the tab GUI's renderers.
 */
public class Theme extends RenderDispatcher {
    private final ThemeStyle settings;
    private final int headerHeight;
    /**
     * Searched in the order added, so a renderer added earlier for a superclass takes precedence
     * over one added later for a subclass.
     */
    private final List<ComponentRenderer> componentRenderers = new ArrayList<>();

    public Theme(FontLoader font, ThemeStyle settings, int headerHeight) {
        super(font);
        this.settings = settings;
        this.headerHeight = headerHeight;
    }

    public ThemeStyle getSettings() {
        return this.settings;
    }

    public int getHeaderHeight() {
        return this.headerHeight;
    }

    public void addComponentRenderer(ComponentRenderer renderer) {
        this.componentRenderers.add(renderer);
    }

    /**
     * The first renderer whose class the object is an instance of, or null.
     */
    public ComponentRenderer getRenderer(Object object) {
        for (ComponentRenderer renderer : this.componentRenderers) {
            if (renderer.getType().isInstance(object)) {
                return renderer;
            }
        }
        return null;
    }

    /**
     * Hands the frame this theme, which its children are then drawn with.
     */
    public void preRender(ScrollableContainer frame) {
        frame.setTheme(this);
    }

    public void renderFrame(ScrollableContainer frame, int mouseX, int mouseY) {
        renderComponent(frame, mouseX, mouseY);
    }

    /**
     * Draws the widget with its renderer, the origin moved to the widget's corner.
     */
    @SuppressWarnings("unchecked")
    public void renderComponent(TextWidget component, int mouseX, int mouseY) {
        ComponentRenderer renderer = getRenderer(component);
        // A widget whose class has no renderer is skipped and nothing is drawn.
        if (renderer == null) {
            return;
        }
        // The push and pop bracket the translation, so the next widget starts again from the
        // caller's origin.
        GlStateCache.pushMatrix();
        GlStateCache.translate(component.getX(), component.getY(), 0.0F);
        renderer.render(component, mouseX, mouseY);
        GlStateCache.popMatrix();
    }
}
