/*
 * Draws a SettingsWidget's text in white at y 2, either at x 2 or centred on the parent's width
 * when the theme is centre-aligned.
 */
package unnamed;

import java.awt.Color;

public class LabelRenderer extends ObjectRenderer {

	public LabelRenderer() {
		super(SettingsWidget.class);
	}
	
	public void renderLabel(SettingsWidget object) {
		Theme theme = (Theme) getRenderItem();

		if (theme.getSettings().getAlignment() == ThemeStyle.Alignment.CENTER) {
			// Centred x is half the parent width less half the text width: parent 100 and text 40
			// give x 30.
			theme.getFontRenderer().drawString(
					object.getText(),
					object.getParent().getWidth() / 2
							- theme.getFontRenderer().getStringWidth(
									object.getText()) / 2, 2,
					Color.WHITE.getRGB());
		} else {
			theme.getFontRenderer().drawString(object.getText(), 2, 2,
					Color.WHITE.getRGB());
		}

	}

	@Override
	public void handle(Object o) {
		renderLabel((SettingsWidget) o);
	}

}
