/*
 * Allocates a BufferBuilder for each of four block render layers, stored at the layer's ordinal,
 * so lookups by layer or by raw index read one array.
 */
package unnamed;

public class RenderBuffers {
    /**
     * A layer not assigned in the constructor keeps a null slot.
     */
    private final BufferBuilder[] buffers = new BufferBuilder[BlockRenderLayer.values().length];

    public RenderBuffers() {
        buffers[BlockRenderLayer.SOLID.ordinal()] = new BufferBuilder(2097152);
        buffers[BlockRenderLayer.CUTOUT.ordinal()] = new BufferBuilder(131072);
        buffers[BlockRenderLayer.CUTOUT_MIPPED.ordinal()] = new BufferBuilder(131072);
        buffers[BlockRenderLayer.TRANSLUCENT.ordinal()] = new BufferBuilder(262144);
    }

    public BufferBuilder getBuffer(BlockRenderLayer layer) {
        return this.buffers[layer.ordinal()];
    }

    /**
     * index must lie between 0 and the layer count minus one.
     */
    public BufferBuilder getBufferAt(int index) {
        return this.buffers[index];
    }
}
