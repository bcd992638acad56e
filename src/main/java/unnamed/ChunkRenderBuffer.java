/*
 * Collects the chunk renderers drawn in one frame and translates each one relative to a shared
 * origin; subclasses supply renderLayer. Call setOrigin first for each frame, because it empties
 * the list and sets the dirty flag.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public abstract class ChunkRenderBuffer {
    private double originX;

    private double originY;

    private double originZ;

    protected List chunks;

    protected boolean dirty;

    public ChunkRenderBuffer() {
        this.chunks = Lists.newArrayListWithCapacity(17424);
    }

    public void setOrigin(double xIn, double yIn, double zIn) {
        this.dirty = true;
        this.chunks.clear();
        this.originX = xIn;
        this.originY = yIn;
        this.originZ = zIn;
    }

    public void applyOffset(ChunkRenderer chunk) {
        BlockPos blockpos = chunk.getPosition();
        // The origin is subtracted in double before the cast to float, so offsets stay precise
        // even when chunks lie far from world zero.
        GlStateCache.translate((float)(blockpos.getX() - this.originX), (float)(blockpos.getY() - this.originY), (float)(blockpos.getZ() - this.originZ));
    }

    public void addChunk(ChunkRenderer chunk, BlockRenderLayer layer) {
        this.chunks.add(chunk);
    }

    public abstract void renderLayer(BlockRenderLayer layer);
}
