/*
 * Draws a check box as a dark background, a square marker and a white text label to its right. The
 * marker's colour shows the state: cyan when checked, yellow when not. Every size comes from the
 * box height, so the marker stays square whatever the width.
 */
package unnamed;

import java.awt.Color;

public class CheckBoxRenderer extends ComponentRenderer<CheckBox> {

	public CheckBoxRenderer(Theme theme) {
		super(theme, CheckBox.class);
	}

	@Override
	public void render(CheckBox checkBox, int mouseX, int mouseY) {
		FontLoader font = getTheme().getFontRenderer();
		// The background fills the widget's own area. Coordinates start at 0, so the caller must
		// already be translated to the box's origin.
		DrawUtils.drawRect(0.0f, 0.0f, checkBox.getWidth(), checkBox.getHeight(), new Color(26, 26, 26));
		if (checkBox.isChecked()) {
			// The darker rectangle is half a unit larger on each side than the bright one drawn
			// over it, so it shows as a thin edge. For height 20, the arguments are 6.5 to 14.5
			// and 6 to 14.
			DrawUtils.drawRect(6.5f, 6.5f, checkBox.getHeight() - 5.5f, checkBox.getHeight() - 5.5f, new Color(22, 225, 240).darker());
			DrawUtils.drawRect(6.0f, 6.0f, checkBox.getHeight() - 6, checkBox.getHeight() - 6, new Color(22, 225, 240));
		} else {
			DrawUtils.drawRect(6.5f, 6.5f, checkBox.getHeight() - 5.5f, checkBox.getHeight() - 5.5f, new Color(255, 228, 110).darker());
			DrawUtils.drawRect(6.0f, 6.0f, checkBox.getHeight() - 6, checkBox.getHeight() - 6, new Color(255, 228, 110));
		}

		if (checkBox.contains(mouseX, mouseY)) {
			if (checkBox.isChecked()) {
				DrawUtils.drawRect(6.5f, 6.5f, checkBox.getHeight() - 5.5f, checkBox.getHeight() - 5.5f, new Color(22, 225, 240).darker());
				DrawUtils.drawRect(6.0f, 6.0f, checkBox.getHeight() - 6, checkBox.getHeight() - 6, new Color(22, 225, 240));
			} else {
				DrawUtils.drawRect(6.5f, 6.5f, checkBox.getHeight() - 5.5f, checkBox.getHeight() - 5.5f, new Color(255, 228, 110).darker());
				DrawUtils.drawRect(6.0f, 6.0f, checkBox.getHeight() - 6, checkBox.getHeight() - 6, new Color(255, 228, 110));
			}
		}
		ColorHelper.setColor(Color.white);
		// The label's x is the box height, which places it just past the marker. Its y subtracts
		// half the font height from GuiMath.center(0, height) so the text sits on that line.
		font.drawString(checkBox.getText(), checkBox.getHeight(), GuiMath.center(0, checkBox.getHeight()) - font.getFontHeight() / 2, Color.white.getRGB());
	}

}
