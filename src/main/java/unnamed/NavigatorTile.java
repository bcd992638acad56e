/*
 * A clickable labelled square whose renderer fills its bounds with ClickGuiScreen.redColor and
 * writes the text in white near the bottom edge using ClickGuiScreen.font. Listeners are only
 * stored here; ClickGuiScreen invokes them on a click inside the tile.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class NavigatorTile extends GuiWidget {
    private String text;
    private List<ValueCallback> clickListeners = new ArrayList<>();

    public NavigatorTile(String text, int x, int y, int width, int height) {
        super(x, y, width, height, new GuiRenderer<NavigatorTile>() {
            @Override
            public void render(NavigatorTile object, int x, int y) {
                DrawUtils.drawRect(object.getX(), object.getY(), object.getX() + object.getWidth(), object.getY() + object.getHeight(), ClickGuiScreen.redColor);
                // The label's top sits the font height plus 3 pixels above the tile's bottom edge.
                ClickGuiScreen.font.drawString(object.getText(), object.getX(), object.getY() + object.getHeight() - (ClickGuiScreen.font.getFontHeight() + 3), Color.WHITE.getRGB());
            }
        });
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void addClickListener(ValueCallback clickListener) {
        clickListeners.add(clickListener);
    }

    public List<ValueCallback> getClickListeners() {
        // Returns the backing list itself, so a caller that adds or removes entries changes the
        // tile's listeners.
        return clickListeners;
    }
}
