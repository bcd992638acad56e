/*
 * Draws a BooleanWidget's value as the text "true" or "false". The colour is the theme's text
 * colour when the value is true and a darker shade when it is false. The position depends on the
 * theme's alignment.
 */
package unnamed;

public class NameTagRenderer2
extends ObjectRenderer<BooleanWidget> {
    public NameTagRenderer2() {
        super(BooleanWidget.class);
    }

    @Override
    public void handle(BooleanWidget object) {
        // Assumes the render item is a Theme; any other type fails this cast.
        Theme theme = (Theme)this.getRenderItem();
        if (theme.getSettings().getAlignment() == ThemeStyle.Alignment.CENTER) {
            // x is the parent's width minus a fifth of the text width. For example, a width of 100
            // and text 20 wide gives x = 96, and y is 5.
            this.getRenderItem().getFontRenderer().drawString(object.getSetting().getValue() + "", object.getParent().getWidth() + 0 - this.getRenderItem().getFontRenderer().getStringWidth(object.getSetting().getValue() + "") / 5, 5.0f, object.getSetting().getValue() != false ? theme.getSettings().getTextColor().getRGB() : theme.getSettings().getTextColor().darker().getRGB());
        } else {
            // Any other alignment draws the text at the fixed point (2, 2).
            this.getRenderItem().getFontRenderer().drawString(object.getSetting().getValue() + "", 2.0f, 2.0f, object.getSetting().getValue() != false ? theme.getSettings().getTextColor().getRGB() : theme.getSettings().getTextColor().darker().getRGB());
        }
    }
}
