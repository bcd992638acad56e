package unnamed;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

/**
 * The client's 2D drawing helpers, in GUI coordinates, through GL immediate mode. Rectangles take
 * two opposite corners in either order. Each call leaves the enable flags and the colour as it
 * found them.
 */
public class DrawUtils {

    public static void drawRect(float x1, float y1, float x2, float y2, Color color) {
        begin();
        setColor(color.getRGB());
        quad(x1, y1, x2, y2);
        end();
    }

    /**
     * A filled circle around (x, y).
     */
    public static void drawCircle(float x, float y, float radius, Color color) {
        begin();
        setColor(color.getRGB());
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        GL11.glVertex2f(x, y);
        for (int i = 0; i <= 36; i++) {
            double angle = Math.PI * 2 * i / 36;
            GL11.glVertex2d(x + Math.cos(angle) * radius, y + Math.sin(angle) * radius);
        }
        GL11.glEnd();
        end();
    }

    /**
     * A line through three points, of the given width.
     */
    public static void drawLines(double x1, double y1, double x2, double y2, double x3, double y3, double width, Color color) {
        begin();
        setColor(color.getRGB());
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glLineWidth((float) width);
        GL11.glBegin(GL11.GL_LINE_STRIP);
        GL11.glVertex2d(x1, y1);
        GL11.glVertex2d(x2, y2);
        GL11.glVertex2d(x3, y3);
        GL11.glEnd();
        GL11.glLineWidth(1.0F);
        end();
    }

    /**
     * A rectangle filled with fillColor inside a border of the given width; colours are ARGB.
     */
    public static void drawBorderedRect(float x1, float y1, float x2, float y2, float width, int borderColor, int fillColor) {
        begin();
        setColor(fillColor);
        quad(x1, y1, x2, y2);
        border(x1, y1, x2, y2, width, borderColor);
        end();
    }

    /**
     * A rectangle shaded from topColor to bottomColor inside a border of the given width.
     */
    public static void drawBorderedGradientRect(float x1, float y1, float x2, float y2, float width, int borderColor, int topColor, int bottomColor) {
        begin();
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        setColor(topColor);
        GL11.glVertex2f(x2, y1);
        GL11.glVertex2f(x1, y1);
        setColor(bottomColor);
        GL11.glVertex2f(x1, y2);
        GL11.glVertex2f(x2, y2);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        border(x1, y1, x2, y2, width, borderColor);
        end();
    }

    /**
     * The same with a border half a unit wide.
     */
    public static void drawThinBorderedGradientRect(float x1, float y1, float x2, float y2, int borderColor, int topColor, int bottomColor) {
        drawBorderedGradientRect(x1, y1, x2, y2, 0.5F, borderColor, topColor, bottomColor);
    }

    private static void border(float x1, float y1, float x2, float y2, float width, int color) {
        float left = Math.min(x1, x2);
        float right = Math.max(x1, x2);
        float top = Math.min(y1, y2);
        float bottom = Math.max(y1, y2);
        setColor(color);
        quad(left, top, right, top + width);
        quad(left, bottom - width, right, bottom);
        quad(left, top + width, left + width, bottom - width);
        quad(right - width, top + width, right, bottom - width);
    }

    private static void quad(float x1, float y1, float x2, float y2) {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(x1, y2);
        GL11.glVertex2f(x2, y2);
        GL11.glVertex2f(x2, y1);
        GL11.glVertex2f(x1, y1);
        GL11.glEnd();
    }

    public static void setColor(Color color) {
        setColor(color.getRGB());
    }

    private static void setColor(int argb) {
        GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >>> 24) / 255.0F);
    }

    private static void begin() {
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_CURRENT_BIT | GL11.GL_LINE_BIT | GL11.GL_LIGHTING_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }

    private static void end() {
        GL11.glPopAttrib();
    }
}
