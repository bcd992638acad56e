/*
 * Draws a ColoredWidget's text with the theme's font, placed by the theme's alignment and coloured
 * to show whether the widget's value is the one its setting currently holds.
 */
package unnamed;

public class ColoredLabelRenderer extends ObjectRenderer {

	public ColoredLabelRenderer() {
		super(ColoredWidget.class);
	}
	
	public void renderColoredLabel(ColoredWidget object) {
		// The render item must be a Theme, or this cast throws ClassCastException.
		Theme theme = (Theme) getRenderItem();

		if (theme.getSettings().getAlignment() == ThemeStyle.Alignment.CENTER) {
			// The full highlight colour is used when the setting's value and the widget's value
			// are the same by ==, and a darker shade of it otherwise.
			getRenderItem().getFontRenderer().drawString(
					object.getText(),
					object.getParent().getWidth() / 2
							- getRenderItem().getFontRenderer().getStringWidth(
									object.getText()) / 5, 5,
									object.getSetting().getValue() == object.getValue() ? theme.getSettings().getHighlightColor().getRGB()
											: theme.getSettings().getHighlightColor().darker()
													.getRGB());
		} else {
			getRenderItem().getFontRenderer().drawString(object.getText(), 2, 2,
					object.getSetting().getValue() == object.getValue() ? theme.getSettings().getHighlightColor().getRGB()
							: theme.getSettings().getHighlightColor().darker()
									.getRGB());

		}
	}
	
	@Override
	public void handle(Object o) {
		renderColoredLabel((ColoredWidget) o);
	}

}
