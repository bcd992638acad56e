// Stand-in for the game's region cache: the chunks around a region, read through the world; full sky light everywhere.
package unnamed;

public class RegionCache {
    protected final int minChunkX;
    protected final int minChunkZ;
    protected final Chunk2[][] chunks;
    protected final World world;

    public RegionCache(World world, BlockPos from, BlockPos to, int radius) {
        this.world = world;
        this.minChunkX = (from.getX() - radius) >> 4;
        this.minChunkZ = (from.getZ() - radius) >> 4;
        int maxChunkX = (to.getX() + radius) >> 4;
        int maxChunkZ = (to.getZ() + radius) >> 4;
        this.chunks = new Chunk2[maxChunkX - this.minChunkX + 1][maxChunkZ - this.minChunkZ + 1];
        for (int x = this.minChunkX; x <= maxChunkX; x++) {
            for (int z = this.minChunkZ; z <= maxChunkZ; z++) {
                this.chunks[x - this.minChunkX][z - this.minChunkZ] = world.getChunk(new BlockPos(x << 4, 0, z << 4));
            }
        }
    }

    public IBlockState getBlockState(BlockPos pos) {
        return this.world.getBlockState(pos);
    }

    public TileEntity getTileEntity(BlockPos pos) {
        return this.world.getTileEntity(pos);
    }

    /**
     * Sky light 15 and the given block light, packed as the game packs them.
     */
    public int getLightLevel(BlockPos pos, int light) {
        // The game's cache uses the stored sky light and the larger of the stored block light and
        // the given value.
        return 15 << 20 | light << 4;
    }
}
