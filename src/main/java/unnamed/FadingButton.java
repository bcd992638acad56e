/*
 * Draws a translucent black rectangle with a centred white label, and animates its opacity and
 * size from the hover state. Each drawButton call moves alpha and hoverOffset one step, so the
 * animation runs at the rate the button is drawn.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class FadingButton extends TexturedButton {
    /** Left edge of the button */
    private int posX;

    /** Top edge of the button */
    private int posY;

    private int width2;
    private int height2;

    private String label;

    int alpha = 100;

    int hoverTicks;
    int alphaColor = 0x00;

    int hoverOffset = 0;

    public FadingButton(int id, int x, int y, int width, int height, String labelText) {
            super(id, x, y, width, height, labelText);
        posX = x;

        hoverTicks = 0;

        posY = y;
        width2 = width;
        height2 = height;
        label = labelText;
    }
    public FadingButton(int id, int x, int y, String labelText) {
        this(id, x, y, 200, 20, labelText);
    }

    @Override
    public void drawButton(Minecraft2 mc, int mouseX, int mouseY)
    {
        // Both edges count as inside, so the hit area is one pixel wider and taller than width2 by
        // height2.
        boolean isOverButton = mouseX >= posX && mouseX <= posX + width2 && mouseY >= posY && mouseY <= posY + height2;

        GL11.glPushMatrix();
        GlStateCache.color(1.0f,1.0f,1.0f,1.f);

        if(isOverButton && alpha >= 100){
                alpha=alpha-5;
                alphaColor = alpha << 24;
        }else if(!isOverButton && alpha <= 200){
                alpha=alpha+2;
                alphaColor = alpha << 24;;
        }

        // The clamp to 150–200 runs after alphaColor is set, so the fill uses the unclamped value
        // for that frame.
        if(alpha > 200){
            alpha = 200;
        }else if(alpha < 150){
            alpha=150;
        }

        if (isOverButton && hoverOffset >= 0) {
            // hoverOffset is an int, so subtracting 0.5 truncates: 2 becomes 1, then 0, which then
            // holds.
            hoverOffset -= 0.5;
        }
        else if (!isOverButton && hoverOffset <= 0.5)
        {
            hoverOffset += 2;
        }
        if (!isOverButton){
            // At offset 2 the fill reaches 1 pixel past the left and right sides and covers the
            // full height; at offset 0 it is inset 1 pixel on every side.
            drawRect(posX - hoverOffset + 1, posY - (hoverOffset / 2) + 1, posX + width2 + hoverOffset - 1, posY + height2 + (hoverOffset / 2) - 1, alphaColor);
            drawCenteredString(mc.fontRenderer, label, posX + width2 / 2, posY + height2 / 2 - 4, -1);
        }else{
            drawRect(posX - hoverOffset + 1, posY - (hoverOffset / 2) + 1, posX + width2 + hoverOffset - 1, posY + height2 + (hoverOffset / 2) - 1, alphaColor);
            drawCenteredString(mc.fontRenderer, label, posX + width2 / 2, posY + height2 / 2 - 4, -1);
        }

        GL11.glPopMatrix();
    }
}
