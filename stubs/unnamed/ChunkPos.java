// Stand-in for the game's chunk coordinates, and a pair of coordinates as one long.
package unnamed;

public class ChunkPos {
    public final int chunkXPos;
    public final int chunkZPos;

    public ChunkPos(int x, int z) {
        this.chunkXPos = x;
        this.chunkZPos = z;
    }

    /**
     * The pair as one long: x in the low 32 bits, z in the high ones.
     */
    public static long asLong(int x, int z) {
        return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
    }
}
