/*
 * Gives one shared instance whose methods each forward a single vertex, color, normal, offset or
 * draw call to the buffer of the static Tessellator, so callers can use this object instead of the
 * buffer directly.
 */
package unnamed;

public class TessellatorHelper {
    /**
     * Fetched once when the class loads and shared by every caller. It is public and not final, so
     * reassigning it redirects every method here.
     */
    public static Tessellator tessellator = Tessellator.getInstance();

    public static final TessellatorHelper INSTANCE = new TessellatorHelper();

    /**
     * Returns whatever int the tessellator's draw returns.
     */
    public int draw() {
        return tessellator.draw();
    }

    public void addVertex(double x, double y, double z) {
        tessellator.getBuffer().addVertex(x, y, z);
    }

    public void setColorRGBA(float r, float g, float b, float alpha) {
        tessellator.getBuffer().setColorRGBA(r, g, b, alpha);
    }

    /**
     * Integer color parts go to setColor, while setColorOpaque below sends float parts to
     * setColorRGB.
     */
    public void setColorRGB(int r, int g, int b) {
        tessellator.getBuffer().setColor(r, g, b);
    }

    public void setBrightness(int brightness) {
        tessellator.getBuffer().setLightmap(brightness);
    }

    public void setNormal(float x, float y, float z) {
        tessellator.getBuffer().setNormal(x, y, z);
    }

    public void disableColor() {
        tessellator.getBuffer().disableColor();
    }

    public void setColor(int color) {
        tessellator.getBuffer().setColorFromInt(color);
    }

    public void setColorOpaque(float red, float green, float blue) {
        tessellator.getBuffer().setColorRGB(red, green, blue);
    }

    /**
     * Returns the buffer state from sortQuads so it can later be passed back through restoreState.
     */
    public BufferBuilder.BufferState sortQuads(float x, float y, float z) {
        return tessellator.getBuffer().sortQuads(x, y, z);
    }

    public void restoreState(BufferBuilder.BufferState state) {
        tessellator.getBuffer().restoreState(state);
    }

    public void startDrawing(int drawModeIn) {
        tessellator.getBuffer().begin(drawModeIn);
    }

    public void startDrawingQuads() {
        tessellator.getBuffer().beginQuads();
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        tessellator.getBuffer().addVertexWithUV(x, y, z, u, v);
    }

    public void setColorWithAlpha(int color, int alpha) {
        tessellator.getBuffer().setColorWithAlpha(color, alpha);
    }

    /**
     * Forwards to setOffset on the buffer.
     */
    public void setTranslation(double x, double y, double z) {
        tessellator.getBuffer().setOffset(x, y, z);
    }

    /**
     * The parameters come in alpha-first order and are passed through unchanged to
     * setColorClamped.
     */
    public void setColorARGB(int a, int r, int g, int b) {
        tessellator.getBuffer().setColorClamped(a, r, g, b);
    }

    public void setTextureUV(double u, double v) {
        tessellator.getBuffer().setTexUV(u, v);
    }

    public void setColorBytes(byte r, byte g, byte b) {
        tessellator.getBuffer().setColorBytes(r, g, b);
    }
}
