// Stand-in for the game's chunk coordinates.
package unnamed;

public class ChunkPos {
    public final int chunkXPos;
    public final int chunkZPos;

    public ChunkPos(int x, int z) {
        this.chunkXPos = x;
        this.chunkZPos = z;
    }
}
