// Stand-in for the game's chest block: a solid block of a chest type (0 plain, 1 trapped); a right click on the server opens its window.
package unnamed;

public class BlockChest extends Block {
    public final int chestType;

    public BlockChest(int chestType) {
        super(Material.ROCK);
        this.chestType = chestType;
    }

    /**
     * On the server a right click opens the chest's window for the player.
     */
    @Override
    public boolean onBlockActivated(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
        ILockable chest = this.getLockableContainer(world, pos);
        if (world instanceof WorldServer && chest != null) {
            player.displayGui((ContainerInventory) chest);
        }
        return true;
    }

    public ILockable getLockableContainer(World world, BlockPos pos) {
        TileEntity tileEntity = world.getTileEntity(pos);
        return tileEntity instanceof ILockable ? (ILockable) tileEntity : null;
    }

    /**
     * The stand-in chest has one state.
     */
    public IBlockState updateState(World world, BlockPos pos, IBlockState state) {
        return state;
    }
}
