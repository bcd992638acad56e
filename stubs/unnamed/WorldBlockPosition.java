// Stand-in for the game's block source: a block in a world, its centre, metadata and block entity.
package unnamed;

public class WorldBlockPosition {
    private final World world;
    private final BlockPos pos;

    public WorldBlockPosition(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    public World getWorld() {
        return this.world;
    }

    public BlockPos getBlockPos() {
        return this.pos;
    }

    public double getX() {
        return this.pos.getX() + 0.5D;
    }

    public double getY() {
        return this.pos.getY() + 0.5D;
    }

    public double getZ() {
        return this.pos.getZ() + 0.5D;
    }

    public int getBlockMetadata() {
        IBlockState state = this.world.getBlockState(this.pos);
        return state.getBlock().getMetaFromState(state);
    }

    public TileEntity getTileEntity() {
        return this.world.getTileEntity(this.pos);
    }
}
