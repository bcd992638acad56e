// Stand-in for the game's GUI drawing base: filled rectangles and text; parts of its textures (icons, skins) are drawn as plain light grey rectangles.
package unnamed;

import org.lwjgl.opengl.GL11;

public class Gui {
    protected float zLevel;
    public static final ResourceLocation ICONS = new ResourceLocation("textures/gui/icons.png");
    public static final ResourceLocation optionsBackground = new ResourceLocation("textures/gui/options_background.png");

    public static void drawScaledTexture(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {
        drawRect(x, y, x + width, y + height, 0xFFC6C6C6);
    }

    public void drawTexturedRect(int x, int y, int textureX, int textureY, int width, int height) {
        drawRect(x, y, x + width, y + height, 0xFFC6C6C6);
    }

    public void drawTexturedRectFloat(float x, float y, int textureX, int textureY, int width, int height) {
        drawRect((int) x, (int) y, (int) x + width, (int) y + height, 0xFFC6C6C6);
    }

    public static void drawRect(int left, int top, int right, int bottom, int color) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(left, bottom);
        GL11.glVertex2f(right, bottom);
        GL11.glVertex2f(right, top);
        GL11.glVertex2f(left, top);
        GL11.glEnd();
        // The game's drawRect turns texturing back on and blending off once the quad is drawn;
        // this stub only resets the colour, so GL_TEXTURE_2D stays off and blending stays on for
        // whatever draws next.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public void drawHorizontalLine(int startX, int endX, int y, int color) {
        drawRect(Math.min(startX, endX), y, Math.max(startX, endX) + 1, y + 1, color);
    }

    public void drawVerticalLine(int x, int startY, int endY, int color) {
        drawRect(x, Math.min(startY, endY) + 1, x + 1, Math.max(startY, endY), color);
    }

    public void drawString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x, y, color);
    }

    public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x - font.getStringWidth(text) / 2, y, color);
    }

    public static void drawTexturedRect(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        drawRect(x, y, x + width, y + height, 0xFFC6C6C6);
    }
}
