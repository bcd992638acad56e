// Stand-in for the game's base of blocks with a block entity.
package unnamed;

public abstract class BlockWithTileEntity extends Block {
    protected BlockWithTileEntity(Material material) {
        super(material);
    }

    public abstract TileEntity createTileEntity(World world, int meta);
}
