package unnamed;

import java.awt.Color;
import java.awt.Font;

/**
 * The click GUI's theme: dark grey widgets with cyan marks, left-aligned white text and 20-unit
 * frame headers.
 */
public class CoffeeTheme extends Theme {
    private static final Color BACKGROUND = new Color(26, 26, 26);
    private static final Color ACCENT = new Color(22, 225, 240);

    public CoffeeTheme() {
        super(FontLoader.create(FontLoader.FontType.CFONT, new Font("Arial", Font.PLAIN, 18)), new ThemeStyle(ThemeStyle.Alignment.LEFT, Color.WHITE, ACCENT), 20);
        addComponentRenderer(new TreeNodeRenderer(this));
        addComponentRenderer(new CheckBoxRenderer(this));

        // A module panel: the header names the module, cyan while the module is on.
        addComponentRenderer(new ComponentRenderer<CollapsiblePanel>(this, CollapsiblePanel.class) {
            @Override
            public void render(CollapsiblePanel panel, int mouseX, int mouseY) {
                FontLoader font = getTheme().getFontRenderer();
                DrawUtils.drawRect(0.0f, 0.0f, panel.getWidth(), panel.getHeight(), new Color(22, 22, 22));
                Color header = panel.isInsideHeader(mouseX, mouseY) ? BACKGROUND.brighter() : BACKGROUND;
                DrawUtils.drawRect(0.0f, 0.0f, panel.getWidth(), panel.getButtonHeight(), header);
                font.drawString(panel.getText(), 4.0f, GuiMath.center(0, panel.getButtonHeight()) - font.getFontHeight() / 2, panel.isSelected() ? ACCENT.getRGB() : Color.WHITE.getRGB());
            }
        });

        // A selection box shows its label and the selected option.
        addComponentRenderer(new ComponentRenderer<SelectionBox>(this, SelectionBox.class) {
            @Override
            public void render(SelectionBox box, int mouseX, int mouseY) {
                FontLoader font = getTheme().getFontRenderer();
                DrawUtils.drawRect(0.0f, 0.0f, box.getWidth(), box.getHeight(), box.contains(mouseX, mouseY) ? BACKGROUND.brighter() : BACKGROUND);
                font.drawString(box.getText() + ": " + box.getSelected(), 4.0f, GuiMath.center(0, box.getHeight()) - font.getFontHeight() / 2, Color.WHITE.getRGB());
            }
        });

        // A slider fills from the left up to its value and shows its label and value.
        addComponentRenderer(new ComponentRenderer<SliderButton>(this, SliderButton.class) {
            @Override
            public void render(SliderButton slider, int mouseX, int mouseY) {
                FontLoader font = getTheme().getFontRenderer();
                DrawUtils.drawRect(0.0f, 0.0f, slider.getWidth(), slider.getHeight(), BACKGROUND);
                DrawUtils.drawRect(0.0f, 0.0f, (float) (slider.getWidth() * slider.getPercent()), slider.getHeight(), ACCENT.darker());
                Number value = slider.getValue();
                String text = value instanceof Double || value instanceof Float ? String.format("%.2f", value.doubleValue()) : String.valueOf(value);
                font.drawString(slider.getText() + ": " + text, 4.0f, GuiMath.center(0, slider.getHeight()) - font.getFontHeight() / 2, Color.WHITE.getRGB());
            }
        });
    }
}
