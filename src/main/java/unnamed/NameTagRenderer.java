/*
 * Draws a Button's text at offset (4, 2), white when its target is enabled and darker otherwise.
 */
package unnamed;

import java.awt.Color;

public class NameTagRenderer extends ObjectRenderer<Button>
{

    public NameTagRenderer()
    {
        super(Button.class);
    }

    @Override
    public void handle(Button object)
    {
        getRenderItem().getFontRenderer().drawString(object.getText(), 4f, 2f, object.getTarget().isEnabled() ? Color.WHITE.getRGB() : Color.WHITE.darker().getRGB());
    }
}
