// Stand-in for the game's font: draws with an AWT font through the client's text renderer, in the colours of the formatting codes.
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

    /**
     * A colour code (a section sign and 0 to f) draws what follows in its colour, a reset (r) in
     * the colour given; the other codes are left out.
     */
    public int drawString(String text, float x, float y, int color) {
        // A colour without alpha is opaque, as in the game; the glyphs' boxes overlap, so they are
        // drawn without the depth test.
        org.lwjgl.opengl.GL11.glPushAttrib(org.lwjgl.opengl.GL11.GL_ENABLE_BIT);
        org.lwjgl.opengl.GL11.glDisable(org.lwjgl.opengl.GL11.GL_DEPTH_TEST);
        org.lwjgl.opengl.GL11.glDisable(org.lwjgl.opengl.GL11.GL_LIGHTING);
        color = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        int current = color;
        int start = 0;
        for (int i = 0; i <= text.length(); i++) {
            if (i == text.length() || text.charAt(i) == '\u00a7') {
                String part = start < i ? text.substring(start, i) : "";
                this.font().drawString(part, x, y, current);
                x += this.getStringWidth(part);
                if (i + 1 < text.length()) {
                    int code = "0123456789abcdef".indexOf(Character.toLowerCase(text.charAt(i + 1)));
                    if (code >= 0) {
                        current = color & 0xFF000000 | COLORS[code];
                    } else if (Character.toLowerCase(text.charAt(i + 1)) == 'r') {
                        current = color;
                    }
                }
                start = i + 2;
                i++;
            }
        }
        org.lwjgl.opengl.GL11.glPopAttrib();
        return (int) x;
    }

    private static final int[] COLORS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};

    /**
     * No shadow is drawn here either; the game draws a darker copy of the text one pixel down and
     * right first.
     */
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
        // The game's wrapping also breaks at newlines and splits a word wider than the line; this
        // stub does neither.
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

    public String getFormatPrefix(String text) {
        int i = text.lastIndexOf('\u00a7');
        return i >= 0 && i + 1 < text.length() ? text.substring(i, i + 2) : "";
    }

    public int getColorIndex(char code) {
        int i = "0123456789abcdef".indexOf(Character.toLowerCase(code));
        return i < 0 ? -1 : COLORS[i];
    }
}
