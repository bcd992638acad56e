// Stand-in for the game's world renderer, its chunk part: the sections within the render distance of the view, rebuilt when marked (all of them after a resource reload), and drawn layer by layer through the first commit's chunk classes.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;

public class RenderGlobal {
    /** Sections drawn around the view: every section of the chunks this many chunks each way. */
    public static final int RENDER_DISTANCE = 4;
    private final Map<BlockPos, EnumSlotView> sections = new HashMap<BlockPos, EnumSlotView>();
    private final RenderList renderList = new RenderList();
    private RenderBuffers buffers;
    private World world;
    private int nextIndex;
    private ContextCapabilities context;

    /**
     * Drops the sections of the world before; the world tells this renderer of its block changes.
     */
    public void setWorld(World world) {
        if (org.lwjgl.opengl.Display.isCreated() && this.context == GLContext.getCapabilities()) {
            for (EnumSlotView section : this.sections.values()) {
                section.deleteBuffers();
            }
        }
        this.sections.clear();
        this.world = world;
        if (world != null) {
            world.addEventListener(this);
        }
    }

    /**
     * Every section is rebuilt before the next frame (after the resources were reloaded).
     */
    public void loadRenderers() {
        // The sections are kept and only marked here; the game's renderer throws away its whole
        // chunk grid on reload and builds a new one.
        for (EnumSlotView section : this.sections.values()) {
            section.setNeedsUpdate(true);
        }
    }

    /**
     * A block changed: its section and those of its neighbours are rebuilt before the next frame.
     */
    public void notifyBlockUpdate(BlockPos pos) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    EnumSlotView section = this.sections.get(sectionOf(pos.getX() + dx, pos.getY() + dy, pos.getZ() + dz));
                    if (section != null) {
                        section.setNeedsUpdate(true);
                    }
                }
            }
        }
    }

    private static BlockPos sectionOf(int x, int y, int z) {
        return new BlockPos(x & ~15, y & ~15, z & ~15);
    }

    public EnumSlotView getSection(BlockPos pos) {
        return this.sections.get(sectionOf(pos.getX(), pos.getY(), pos.getZ()));
    }

    /**
     * Makes the sections around the view (needs the GL context), drops those out of reach, and
     * rebuilds those marked.
     */
    public void setupTerrain(Entity view) {
        // Sections made in a window since closed have lost their lists with it.
        if (this.context != GLContext.getCapabilities()) {
            this.sections.clear();
            this.context = GLContext.getCapabilities();
        }
        BlockPos centre = sectionOf(MathHelper.floor(view.posX), MathHelper.floor(view.posY), MathHelper.floor(view.posZ));
        Iterator<Map.Entry<BlockPos, EnumSlotView>> iterator = this.sections.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<BlockPos, EnumSlotView> entry = iterator.next();
            BlockPos pos = entry.getKey();
            if (Math.abs(pos.getX() - centre.getX()) > RENDER_DISTANCE * 16 || Math.abs(pos.getZ() - centre.getZ()) > RENDER_DISTANCE * 16) {
                entry.getValue().deleteBuffers();
                iterator.remove();
            }
        }
        // The reach is fixed at 4 chunks each way: 9 by 9 chunk columns of 16 sections, 1296
        // sections in all. The game's renderer takes its reach from the player's render-distance
        // setting.
        for (int x = -RENDER_DISTANCE; x <= RENDER_DISTANCE; x++) {
            for (int z = -RENDER_DISTANCE; z <= RENDER_DISTANCE; z++) {
                for (int y = 0; y < 256; y += 16) {
                    BlockPos pos = new BlockPos(centre.getX() + x * 16, y, centre.getZ() + z * 16);
                    if (!this.sections.containsKey(pos)) {
                        this.sections.put(pos, new EnumSlotView(this.world, this, pos, this.nextIndex++));
                    }
                }
            }
        }
        // Every marked section is compiled on this thread before the call returns; the game's
        // renderer hands most rebuilds to worker threads and spends a time budget each frame.
        for (EnumSlotView section : this.sections.values()) {
            if (section.isNeedsUpdate()) {
                // Eye height is fixed at 1.62 for any view entity here; the game's renderer uses
                // the entity's own eye position.
                this.updateChunkNow(section, (float) view.posX, (float) (view.posY + 1.62D), (float) view.posZ);
            }
        }
    }

    /**
     * Compiles a section and uploads each of its layers into the section's display list.
     */
    public ChunkCompileTask updateChunkNow(EnumSlotView section, float camX, float camY, float camZ) {
        if (this.buffers == null) {
            this.buffers = new RenderBuffers();
        }
        section.setNeedsUpdate(false);
        ChunkCompileTask task = new ChunkCompileTask(section, ChunkCompileTask.Type2.REBUILD_CHUNK);
        task.setSortState(this.buffers);
        task.setStatus(ChunkCompileTask.Status.COMPILING);
        section.rebuildChunk(camX, camY, camZ, task);
        task.setStatus(ChunkCompileTask.Status.UPLOADING);
        ChunkVisibility compiled = task.getCompiledData();
        for (BlockRenderLayer layer : BlockRenderLayer.values()) {
            BufferBuilder buffer = this.buffers.getBuffer(layer);
            if (buffer != null && !compiled.canPass(layer)) {
                GL11.glNewList(section.slotIndexFor(layer, compiled), GL11.GL_COMPILE);
                Tessellator.drawBuffer(buffer);
                GL11.glEndList();
            } else if (buffer != null) {
                buffer.reset();
            }
        }
        section.setCompiledChunk(compiled);
        task.setStatus(ChunkCompileTask.Status.DONE);
        task.finish();
        return task;
    }

    /**
     * Draws one layer of the sections the view frustum lets through, relative to the view's feet;
     * returns how many sections were drawn.
     */
    public int renderBlockLayer(BlockRenderLayer layer, double viewX, double viewY, double viewZ, BoxOffsetChecker frustum) {
        this.renderList.setOrigin(viewX, viewY, viewZ);
        int drawn = 0;
        for (EnumSlotView section : this.sections.values()) {
            if (!section.getCompiledChunk().canPass(layer) && frustum.isBoxInFrustum(section.boundingBox)) {
                this.renderList.addChunk(section, layer);
                drawn++;
            }
        }
        this.renderList.renderLayer(layer);
        return drawn;
    }
}
