// Stand-in for the graphics add-on's vertex hooks: they run only when DebugLog turns them on, and do nothing here.
package unnamed;

public class BufferHooks {
    public static void onCreate(BufferBuilder buffer) {
    }

    public static void onBeginVertex(BufferBuilder buffer) {
    }

    public static void onEndVertex(BufferBuilder buffer) {
    }

    public static void onVertexDataAdded(BufferBuilder buffer) {
    }

    public static void onAddVertexData(BufferBuilder buffer, int[] vertexData) {
    }

    public static void onVertexFormatSet(BufferBuilder buffer) {
    }
}
