package unnamed;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

public class ColorHelper {
    public static void setColor(Color color) {
        GL11.glColor4f(color.getRed() / 255.0F, color.getGreen() / 255.0F, color.getBlue() / 255.0F, color.getAlpha() / 255.0F);
    }
}
