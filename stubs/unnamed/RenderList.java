// Stand-in for the game's display-list render list: draws each queued section's list of a layer, moved relative to the origin.
package unnamed;

public class RenderList extends ChunkRenderBuffer {
    @Override
    public void renderLayer(BlockRenderLayer layer) {
        if (this.dirty) {
            for (Object queued : this.chunks) {
                EnumSlotView chunk = (EnumSlotView) queued;
                GlStateCache.pushMatrix();
                this.applyOffset(chunk);
                GlStateCache.callList(chunk.slotIndexFor(layer, chunk.getCompiledChunk()));
                GlStateCache.popMatrix();
            }
            GlStateCache.resetColor();
            this.chunks.clear();
        }
    }
}
