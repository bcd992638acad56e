package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * The client's text renderer: the glyphs of an AWT font are drawn into one texture, and text is
 * drawn from it as textured quads at half the font's pixel size.
 */
public class FontLoader {
    private static final int FIRST = 32;
    private static final int COUNT = 224;

    public enum FontType {
        CFONT
    }

    private final Font font;
    private final FontMetrics metrics;
    private final int cell;
    private final int columns = 16;
    private int textureId = -1;

    private FontLoader(Font font) {
        this.font = font;
        BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        this.metrics = probe.createGraphics().getFontMetrics(font);
        this.cell = Math.max(this.metrics.getMaxAdvance(), this.metrics.getHeight()) + 2;
    }

    public static FontLoader create(FontType type, Font font) {
        return new FontLoader(font);
    }

    public int getStringWidth(String text) {
        return this.metrics.stringWidth(stripCodes(text)) / 2;
    }

    public int getFontHeight() {
        return this.metrics.getHeight() / 2;
    }

    public void drawString(String text, float x, float y, int color) {
        text = stripCodes(text);
        if (this.textureId < 0) {
            this.upload();
        }
        int size = this.cell * this.columns;
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureId);
        float alpha = (color >> 24 & 255) == 0 ? 1.0F : (color >> 24 & 255) / 255.0F;
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, alpha);
        GL11.glBegin(GL11.GL_QUADS);
        float pos = x * 2;
        for (char c : text.toCharArray()) {
            int index = c - FIRST;
            if (index < 0 || index >= COUNT) {
                index = '?' - FIRST;
            }
            float u = (index % this.columns) * this.cell / (float) size;
            float v = (index / this.columns) * this.cell / (float) size;
            float t = this.cell / (float) size;
            float left = pos / 2;
            float top = y;
            float side = this.cell / 2.0F;
            GL11.glTexCoord2f(u, v);
            GL11.glVertex2f(left, top);
            GL11.glTexCoord2f(u, v + t);
            GL11.glVertex2f(left, top + side);
            GL11.glTexCoord2f(u + t, v + t);
            GL11.glVertex2f(left + side, top + side);
            GL11.glTexCoord2f(u + t, v);
            GL11.glVertex2f(left + side, top);
            pos += this.metrics.charWidth(c);
        }
        GL11.glEnd();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private void upload() {
        int size = this.cell * this.columns;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(this.font);
        g.setColor(Color.WHITE);
        for (int i = 0; i < COUNT; i++) {
            g.drawString(String.valueOf((char) (FIRST + i)), (i % this.columns) * this.cell + 1, (i / this.columns) * this.cell + 1 + this.metrics.getAscent());
        }
        g.dispose();
        ByteBuffer buffer = BufferUtils.createByteBuffer(size * size * 4);
        for (int py = 0; py < size; py++) {
            for (int px = 0; px < size; px++) {
                int argb = image.getRGB(px, py);
                buffer.put((byte) 255).put((byte) 255).put((byte) 255).put((byte) (argb >>> 24));
            }
        }
        buffer.flip();
        this.textureId = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureId);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, size, size, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
    }

    /**
     * Drops the game's formatting codes, a section sign and the character after it.
     */
    private static String stripCodes(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
