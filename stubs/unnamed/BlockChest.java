// Stand-in for the game's chest block: a solid block of a chest type (0 plain, 1 trapped), used by a right click; on the server it opens its window (ServerWindows).
package unnamed;

public class BlockChest extends Block {
    public final int chestType;

    public BlockChest(int chestType) {
        // This chest is made of rock, where the game's chest is wood.
        super(Material.ROCK);
        this.chestType = chestType;
    }

    /**
     * Used by a right click; on the server the chest's window opens.
     */
    @Override
    public boolean onBlockActivated(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
        if (world instanceof WorldServer) {
            ServerWindows.open(player, pos);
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
