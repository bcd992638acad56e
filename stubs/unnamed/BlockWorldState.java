// Stand-in for the game's block of a world at a position, as a block pattern reads it.
package unnamed;

public class BlockWorldState {
    private final World world;
    private final BlockPos pos;

    /**
     * The game's BlockWorldState caches the state and can give null for an unloaded chunk; this
     * stub reads the world again on every call.
     */
    public BlockWorldState(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    public IBlockState getBlockState() {
        return this.world.getBlockState(this.pos);
    }

    public BlockPos getPos() {
        return this.pos;
    }
}
