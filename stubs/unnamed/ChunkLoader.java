// Stand-in for the game's chunk loader: reads a chunk of a world from its save, and writes it there.
package unnamed;

import java.io.IOException;

public interface ChunkLoader {
    /**
     * True when the save had the chunk and the world now holds it.
     */
    boolean loadChunk(World world, int chunkX, int chunkZ);

    void saveChunk(World world, int chunkX, int chunkZ) throws IOException;
}
