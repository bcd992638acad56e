/*
 * Draws a settings widget's text in white at (4, 3) with the font renderer of the Theme returned
 * by getRenderItem.
 */
package unnamed;

import java.awt.Color;

public class SettingsWidgetRenderer extends ObjectRenderer {

    public SettingsWidgetRenderer() {
        super(SettingsWidget.class);
    }

    public void render(SettingsWidget object) {
        Theme theme = (Theme) getRenderItem();

        theme.getFontRenderer().drawString(object.getText(), 4.0f, 3.0f, Color.WHITE.getRGB());
    }

    @Override
    public void handle(Object o) {
        // A non-SettingsWidget argument throws ClassCastException.
        render((SettingsWidget) o);
    }
}
