package unnamed;

import java.awt.Color;

public class TextRenderer2 extends ObjectRenderer {

	public TextRenderer2() {
		super(TextWidget.class);
	}

	public void renderText(TextWidget object) {
		Theme theme = (Theme) getRenderItem();

		if (theme.getSettings().getAlignment() == ThemeStyle.Alignment.CENTER) {
			// The value is turned into text by concatenation, so null prints as "null". Example:
			// parent width 120 (the widget's own without a parent) and text width 30 give x 45.
			theme.getFontRenderer().drawString(object.getText() + "",
					(object.getParent() != null ? object.getParent() : object).getWidth()/2 - theme.getFontRenderer().getStringWidth(object.getText() + "")/2, 2, Color.WHITE.getRGB());
		} else {
			theme.getFontRenderer().drawString(object.getText() + "", 2, 2, Color.WHITE.getRGB());
		}

	}

	@Override
	public void handle(Object o) {
		renderText((TextWidget) o);
	}

}
