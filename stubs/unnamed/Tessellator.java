// Stand-in for the game's tessellator: one shared BufferBuilder, and the uploader that draws a finished buffer with GL client arrays.
package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator(2097152);
    private final BufferBuilder buffer;

    public Tessellator(int bufferSize) {
        this.buffer = new BufferBuilder(bufferSize);
    }

    public static Tessellator getInstance() {
        return INSTANCE;
    }

    public BufferBuilder getBuffer() {
        return this.buffer;
    }

    /**
     * Finishes the buffer, draws it and resets it; returns the bytes drawn.
     */
    public int draw() {
        int size = this.buffer.finishDrawing();
        drawBuffer(this.buffer);
        return size;
    }

    /**
     * Draws a finished buffer as its vertex format lays it out, then resets it.
     */
    public static void drawBuffer(BufferBuilder buffer) {
        if (buffer.getVertexCount() > 0) {
            VertexFormat format = buffer.getVertexFormat();
            int stride = format.getSize();
            ByteBuffer data = buffer.getByteBuffer();
            for (VertexFormatElement element : format.getElements()) {
                data.position(element.getOffset());
                switch (element.getUsage()) {
                case POSITION:
                    GL11.glVertexPointer(element.getElementCount(), GL11.GL_FLOAT, stride, data);
                    GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
                    break;
                case COLOR:
                    GL11.glColorPointer(element.getElementCount(), GL11.GL_UNSIGNED_BYTE, stride, data);
                    GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
                    break;
                case UV:
                    // Only the first set of texture coordinates is fed here, where the game's
                    // uploader also feeds the lightmap coordinates through the second texture
                    // unit.
                    if (element.getIndex() == 0) {
                        GL11.glTexCoordPointer(element.getElementCount(), GL11.GL_FLOAT, stride, data);
                        GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
                    }
                    break;
                case NORMAL:
                    GL11.glNormalPointer(GL11.GL_BYTE, stride, data);
                    GL11.glEnableClientState(GL11.GL_NORMAL_ARRAY);
                    break;
                default:
                }
            }
            GL11.glDrawArrays(buffer.getDrawMode(), 0, buffer.getVertexCount());
            // All four arrays are disabled whatever the format held, where the game's uploader
            // turns off only those its format's elements enabled.
            GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);
            GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);
            GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
            GL11.glDisableClientState(GL11.GL_NORMAL_ARRAY);
            data.position(0);
        }
        buffer.reset();
    }
}
