// Stand-in for the game's chunk provider interface: what a dimension's generator offers the world.
package unnamed;

import java.util.List;

public interface ChunkGenerator {
    Chunk2 provideChunk(int chunkX, int chunkZ);

    boolean chunkExists(int chunkX, int chunkZ);

    void populate(ChunkGenerator provider, int chunkX, int chunkZ);

    boolean populateStructures(ChunkGenerator provider, Chunk2 chunk, int chunkX, int chunkZ);

    boolean saveChunks(boolean saveAll, MessageSink progress);

    void saveExtraData();

    boolean unloadQueuedChunks();

    boolean canSave();

    String makeString();

    List getPossibleCreatures(CreatureType type, BlockPos pos);

    BlockPos getNearestStructurePos(World world, String structureName, BlockPos pos);

    int getLoadedChunkCount();

    void recreateStructures(Chunk2 chunk, int chunkX, int chunkZ);

    Chunk2 provideChunkAt(BlockPos pos);
}
