// Stand-in for the game's font: draws with an AWT font through the client's text renderer.
package unnamed;

import java.awt.Font;

public class FontRenderer {
    public final int fontHeight = 9;
    private FontLoader font;

    private FontLoader font() {
        if (this.font == null) {
            this.font = FontLoader.create(FontLoader.FontType.CFONT, new Font(Font.SANS_SERIF, Font.PLAIN, 18));
        }
        return this.font;
    }

    public int drawString(String text, float x, float y, int color) {
        // A colour without alpha is opaque, as in the game; the glyphs' boxes overlap, so they are
        // drawn without the depth test.
        org.lwjgl.opengl.GL11.glPushAttrib(org.lwjgl.opengl.GL11.GL_ENABLE_BIT);
        org.lwjgl.opengl.GL11.glDisable(org.lwjgl.opengl.GL11.GL_DEPTH_TEST);
        org.lwjgl.opengl.GL11.glDisable(org.lwjgl.opengl.GL11.GL_LIGHTING);
        this.font().drawString(text, x, y, (color & 0xFC000000) == 0 ? color | 0xFF000000 : color);
        org.lwjgl.opengl.GL11.glPopAttrib();
        return (int) x + this.getStringWidth(text);
    }

    public int drawStringWithShadow(String text, float x, float y, int color) {
        return this.drawString(text, x, y, color);
    }

    /**
     * The stand-in draws no shadow.
     */
    public int drawString(String text, float x, float y, int color, boolean shadow) {
        return this.drawString(text, x, y, color);
    }

    public int getStringWidth(String text) {
        return text == null ? 0 : this.font().getStringWidth(text);
    }

    public int getFontHeight() {
        return this.fontHeight;
    }

    /**
     * The text broken at spaces into lines no wider than the width (a longer word keeps a line
     * to itself).
     */
    public java.util.List<String> wrapText(String text, int width) {
        java.util.List<String> lines = new java.util.ArrayList<String>();
        String line = "";
        for (String word : text.split(" ")) {
            String longer = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && this.getStringWidth(longer) > width) {
                lines.add(line);
                line = word;
            } else {
                line = longer;
            }
        }
        lines.add(line);
        return lines;
    }
}
