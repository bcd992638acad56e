// Stand-in for the game's brewing stand block entity: made for its block at its position.
package unnamed;

public class TileEntityBrewing extends TileEntity {
    public TileEntityBrewing(World world, Block block, BlockPos pos, int meta) {
        this.world = world;
        this.pos = pos;
    }
}
