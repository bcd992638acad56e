package unnamed;

public class TileEntityFactory implements TileEntityProvider
{
    public TileEntityFactory() {}

    @Override
    public TileEntity2 createNewTileEntity(World2 world2, Block2 block2, BlockPos pos, int meta) {
        return new TileEntityBrewing(world2, block2, pos, meta);
    }
}
