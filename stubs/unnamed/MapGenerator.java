// Stand-in for the game's base of carvers and structure generators: calls generateChunk for every chunk within range of the one being made, with a random seeded from the world seed and that chunk.
package unnamed;

import java.util.Random;

public class MapGenerator {
    protected int range = 8;
    protected Random rand = new Random();
    protected World world;

    public void generate(ChunkGenerator provider, World worldIn, int chunkX, int chunkZ, BlockStorage storage) {
        this.world = worldIn;
        this.rand.setSeed(worldIn.getSeed());
        long xFactor = this.rand.nextLong();
        long zFactor = this.rand.nextLong();
        for (int x = chunkX - this.range; x <= chunkX + this.range; ++x) {
            for (int z = chunkZ - this.range; z <= chunkZ + this.range; ++z) {
                this.rand.setSeed((long) x * xFactor ^ (long) z * zFactor ^ worldIn.getSeed());
                this.generateChunk(worldIn, x, z, chunkX, chunkZ, storage);
            }
        }
    }

    protected void generateChunk(World worldIn, int sourceChunkX, int sourceChunkZ, int chunkX, int chunkZ, BlockStorage storage) {
    }
}
