// Stand-in for the game's client chunk provider: an empty chunk (air) where the server has sent none; nothing is generated or populated on the client.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ClientChunkProvider implements ChunkGenerator {
    private final World world;

    public ClientChunkProvider(World world) {
        this.world = world;
    }

    /**
     * A new empty chunk on every call in this stub, with none kept or counted; the game's provider
     * returns the chunk the server sent, or its one blank chunk.
     */
    @Override
    public Chunk2 provideChunk(int chunkX, int chunkZ) {
        return new Chunk2(this.world, new BlockStorage(), chunkX, chunkZ);
    }

    @Override
    public boolean chunkExists(int chunkX, int chunkZ) {
        return true;
    }

    @Override
    public void populate(ChunkGenerator provider, int chunkX, int chunkZ) {
    }

    @Override
    public boolean populateStructures(ChunkGenerator provider, Chunk2 chunk, int chunkX, int chunkZ) {
        return false;
    }

    @Override
    public boolean saveChunks(boolean saveAll, MessageSink progress) {
        return true;
    }

    @Override
    public void saveExtraData() {
    }

    @Override
    public boolean unloadQueuedChunks() {
        return false;
    }

    @Override
    public boolean canSave() {
        return true;
    }

    @Override
    public String makeString() {
        return "MultiplayerChunkCache";
    }

    @Override
    public List getPossibleCreatures(CreatureType type, BlockPos pos) {
        return new ArrayList();
    }

    @Override
    public BlockPos getNearestStructurePos(World world, String structureName, BlockPos pos) {
        return null;
    }

    @Override
    public int getLoadedChunkCount() {
        return 0;
    }

    @Override
    public void recreateStructures(Chunk2 chunk, int chunkX, int chunkZ) {
    }

    @Override
    public Chunk2 provideChunkAt(BlockPos pos) {
        return this.provideChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }
}
