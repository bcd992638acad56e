// Stand-in for the game's chunk: its world and chunk coordinates, whether the sky is seen from a position; a generated chunk's blocks, biome ids and whether it is populated; a chunk the world hands out without blocks of its own reads them through the world.
package unnamed;

public class Chunk2 {
    private final World world;
    private BlockStorage storage;
    private final byte[] biomeArray = new byte[256];
    public boolean isTerrainPopulated;

    public Chunk2(World world) {
        this.world = world;
    }

    public Chunk2(World world, BlockStorage storage, int x, int z) {
        this(world);
        this.storage = storage;
        this.chunkX = x;
        this.chunkZ = z;
    }

    /**
     * True where only air is above the position, up to the top of the world (256).
     */
    public boolean canSeeSky(BlockPos pos) {
        for (int y = pos.getY() + 1; y < 256; y++) {
            if (this.world.getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).getBlock().getMaterial() != Material.AIR) {
                return false;
            }
        }
        return true;
    }

    public enum CreateMode {
        IMMEDIATE, QUEUED, CHECK
    }

    public TileEntity getTileEntity(BlockPos pos, CreateMode mode) {
        // The mode is ignored and the world is asked, unlike the game's chunk, where IMMEDIATE
        // creates a missing block entity and CHECK only looks for one.
        return this.world.getTileEntity(pos);
    }

    private boolean hasEntities;

    public void setHasEntities(boolean hasEntities) {
        this.hasEntities = hasEntities;
    }

    public IBlockState getBlockState(BlockPos pos) {
        return this.storage == null ? this.world.getBlockState(pos) : this.storage.getState(pos.getX() & 15, pos.getY(), pos.getZ() & 15);
    }

    public void setBlockState(BlockPos pos, IBlockState state) {
        this.storage.setState(pos.getX() & 15, pos.getY(), pos.getZ() & 15, state);
    }

    /**
     * The biome ids, index z * 16 + x, as the generators fill them.
     */
    public byte[] getBiomeArray() {
        return this.biomeArray;
    }

    public Biome getBiome(BlockPos pos) {
        return Biome.getBiome(this.biomeArray[(pos.getZ() & 15) << 4 | pos.getX() & 15] & 255);
    }

    /**
     * The stand-in keeps no light.
     */
    public void generateSkylightMap() {
    }

    public long getInhabitedTime() {
        // Always 0 here, where the game's chunk returns the ticks players have spent in it.
        return 0L;
    }

    public java.util.List getPossibleCreatures(CreatureType type) {
        return Biome.getBiome(this.biomeArray[0] & 255).getSpawnableList(type);
    }

    public int chunkX;
    public int chunkZ;

    /**
     * The chunk at chunk coordinates x and z.
     */
    public Chunk2(World world, int x, int z) {
        this(world);
        this.chunkX = x;
        this.chunkZ = z;
    }

    public World getWorld() {
        return this.world;
    }
}
