package unnamed;

public class NameTagRenderer2
extends ObjectRenderer<ToggleButton> {
    public NameTagRenderer2() {
        super(ToggleButton.class);
    }

    @Override
    public void renderName(ToggleButton object) {
        // Assumes the render item is a TextRenderer; any other type fails this cast.
        TextRenderer theme = (TextRenderer)this.getRenderItem();
        // The text is the setting's value as a string, drawn in the normal text colour when true
        // and darkened when false.
        if (theme.getStyle().getAlignment() == ThemeStyle.Alignment.CENTER) {
            this.getRenderItem().getFontRenderer().drawString(object.getSetting().getValue() + "", object.getFrame().getWidth() + 0 - this.getRenderItem().getFontRenderer().getStringWidth(object.getSetting().getValue() + "") / 5, 5.0f, object.getSetting().getValue() != false ? theme.getStyle().getTextColor().getRGB() : theme.getStyle().getTextColor().darker().getRGB());
        } else {
            this.getRenderItem().getFontRenderer().drawString(object.getSetting().getValue() + "", 2.0f, 2.0f, object.getSetting().getValue() != false ? theme.getStyle().getTextColor().getRGB() : theme.getStyle().getTextColor().darker().getRGB());
        }
    }
}
