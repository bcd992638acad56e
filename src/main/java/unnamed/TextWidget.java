/*
 * A GUI widget holding editable text and a link to a parent TextWidget; it passes null as the
 * superclass's last argument, and its onUpdate does nothing.
 */
package unnamed;

public class TextWidget extends GuiWidget {
    private String text;
    private TextWidget parent;

    public TextWidget(String text, TextWidget parent, int x, int y, int widthIn, int heightIn) {
        super(x, y, widthIn, heightIn, null);
        this.text = text;
        this.parent = parent;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TextWidget getParent() {
        return this.parent;
    }

    public void onUpdate() {}
}
