package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A widget holding child widgets. Children are drawn by the theme in the order added; only those
 * lying wholly inside this container are drawn. Mouse events go to the first child under the
 * mouse.
 */
public class ComponentContainer extends TextWidget {
    private final List<TextWidget> children = new ArrayList<>();
    private Theme theme;

    public ComponentContainer(String text, TextWidget parent, int x, int y, int width, int height) {
        super(text, parent, x, y, width, height);
    }

    public List<TextWidget> getChildren() {
        return this.children;
    }

    public void addChild(TextWidget child) {
        this.children.add(child);
    }

    /**
     * The theme this container was last drawn with, else its parent's.
     */
    public Theme getTheme() {
        if (this.theme == null && getParent() instanceof ComponentContainer) {
            return ((ComponentContainer) getParent()).getTheme();
        }
        return this.theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    @Override
    public void onUpdate() {
        for (TextWidget child : this.children) {
            child.onUpdate();
        }
    }

    public void renderChildren(int mouseX, int mouseY) {
        Theme theme = getTheme();
        for (TextWidget child : this.children) {
            if (!isShown(child)) {
                continue;
            }
            if (theme != null) {
                theme.renderComponent(child, mouseX, mouseY);
            }
            if (child instanceof ComponentContainer) {
                ((ComponentContainer) child).renderChildren(mouseX, mouseY);
            }
        }
    }

    /**
     * Whether the child lies wholly inside this container's area.
     */
    public boolean isShown(TextWidget child) {
        return child.getY() >= getY() && child.getY() + child.getHeight() <= getY() + getHeight();
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        for (TextWidget child : this.children) {
            if (isShown(child) && child.contains(mouseX, mouseY)) {
                child.mouseClicked(mouseX, mouseY, button);
                return;
            }
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int button) {
        for (TextWidget child : this.children) {
            if (isShown(child) && child.contains(mouseX, mouseY)) {
                child.mouseReleased(mouseX, mouseY, button);
                return;
            }
        }
    }

    @Override
    public void mouseDragged(int mouseX, int mouseY) {
        for (TextWidget child : this.children) {
            if (isShown(child) && child.contains(mouseX, mouseY)) {
                child.mouseDragged(mouseX, mouseY);
                return;
            }
        }
    }
}
