// Stand-in for the game's render chunk: one 16-block section of the world, marked for a rebuild when a block in it changes, rebuilt through the first commit's compile task, block view and buffers.
package unnamed;

import org.lwjgl.opengl.GL11;

public class ChunkRenderer {
    protected final World world;
    protected final RenderGlobal renderGlobal;
    private final BlockPos position;
    public final int index;
    public final AxisAlignedBox boundingBox;
    private boolean needsUpdate = true;
    private ChunkVisibility compiledChunk = ChunkVisibility.DUMMY;

    public ChunkRenderer(World world, RenderGlobal renderGlobal, BlockPos position, int index) {
        this.world = world;
        this.renderGlobal = renderGlobal;
        this.position = position;
        this.index = index;
        this.boundingBox = new AxisAlignedBox(position.getX(), position.getY(), position.getZ(), position.getX() + 16, position.getY() + 16, position.getZ() + 16);
    }

    public BlockPos getPosition() {
        return this.position;
    }

    public void setNeedsUpdate(boolean needsUpdate) {
        this.needsUpdate = needsUpdate;
    }

    public boolean isNeedsUpdate() {
        return this.needsUpdate;
    }

    public ChunkVisibility getCompiledChunk() {
        return this.compiledChunk;
    }

    public void setCompiledChunk(ChunkVisibility compiledChunk) {
        this.compiledChunk = compiledChunk;
    }

    public void deleteBuffers() {
        this.compiledChunk = ChunkVisibility.DUMMY;
    }

    /**
     * Fills the task's buffers with the section's blocks, each layer's buffer begun at its first
     * block, translucent quads sorted for the camera.
     */
    public void rebuildChunk(float camX, float camY, float camZ, ChunkCompileTask task) {
        ChunkVisibility compiled = new ChunkVisibility();
        task.getLock().lock();
        try {
            if (task.getStatus() != ChunkCompileTask.Status.COMPILING) {
                return;
            }
            task.setCompiledData(compiled);
        } finally {
            task.getLock().unlock();
        }
        // Unlike the game's render chunk, this build gathers no block entities and computes no
        // visibility set for culling; only the layer buffers are filled.
        CachedBlockView view = new CachedBlockView(this.world, this.position.add(-1, -1, -1), this.position.add(16, 16, 16), 1);
        boolean[] started = new boolean[BlockRenderLayer.values().length];
        BlockRendererDispatcher dispatcher = Minecraft2.getMinecraft().getBlockRendererDispatcher();
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                for (int z = 0; z < 16; z++) {
                    BlockPos pos = this.position.add(x, y, z);
                    IBlockState state = view.getBlockState(pos);
                    if (state.getBlock().getMaterial() == Material.AIR) {
                        continue;
                    }
                    BlockRenderLayer layer = state.getBlock().getBlockLayer();
                    BufferBuilder buffer = task.getSortState().getBuffer(layer);
                    if (!started[layer.ordinal()]) {
                        started[layer.ordinal()] = true;
                        buffer.begin(GL11.GL_QUADS);
                        buffer.setOffset(-this.position.getX(), -this.position.getY(), -this.position.getZ());
                    }
                    if (dispatcher.renderBlock(state, pos, view, buffer)) {
                        compiled.setLayerUsed(layer);
                    }
                }
            }
        }
        for (BlockRenderLayer layer : BlockRenderLayer.values()) {
            if (started[layer.ordinal()]) {
                BufferBuilder buffer = task.getSortState().getBuffer(layer);
                if (layer == BlockRenderLayer.TRANSLUCENT && buffer.getVertexCount() > 0) {
                    buffer.sortQuads(camX, camY, camZ);
                }
                buffer.finishDrawing();
            }
        }
    }
}
