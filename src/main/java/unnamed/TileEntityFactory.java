/*
 * Creates a brewing tile entity for a block, passing the world, block, position and metadata
 * through.
 */
package unnamed;

public class TileEntityFactory implements BlockTileEntityFactory
{
    public TileEntityFactory() {}

    @Override
    public TileEntity createNewTileEntity(World world2, Block block2, BlockPos pos, int meta) {
        return new TileEntityBrewing(world2, block2, pos, meta);
    }
}
