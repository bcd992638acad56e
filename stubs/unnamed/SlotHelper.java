// Stand-in for the game's GL buffer allocator: direct buffers in native byte order, and ranges of display lists.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class SlotHelper {
    public static FloatBuffer createDirectFloatBuffer(int capacity) {
        return ByteBuffer.allocateDirect(capacity * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public static ByteBuffer allocateDirectBuffer(int bytes) {
        return ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder());
    }

    /**
     * A range of GL display lists, the first one's name returned.
     */
    public static int allocate(int count) {
        return org.lwjgl.opengl.GL11.glGenLists(count);
    }

    public static void release(int first, int count) {
        org.lwjgl.opengl.GL11.glDeleteLists(first, count);
    }

    public static java.nio.IntBuffer createDirectIntBuffer(int capacity) {
        return ByteBuffer.allocateDirect(capacity * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    }
}
