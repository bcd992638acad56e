// Stand-in for the game's maker of a block's block entity (not the client's window provider, TileEntityProvider).
package unnamed;

public interface BlockTileEntityFactory {
    TileEntity createNewTileEntity(World world, Block block, BlockPos pos, int meta);
}
