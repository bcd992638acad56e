// Stand-in for the game's chunk: its world and chunk coordinates, and whether the sky is seen from a position.
package unnamed;

public class Chunk2 {
    private final World world;

    public Chunk2(World world) {
        this.world = world;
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

    public int id;
    public int count;

    /**
     * The chunk at chunk coordinates x (id) and z (count).
     */
    public Chunk2(World world, int x, int z) {
        this(world);
        this.id = x;
        this.count = z;
    }

    public World getWorld() {
        return this.world;
    }
}
