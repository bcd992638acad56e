// Stand-in for the game's blocks that open a window on a right click (crafting table, furnace, ender chest, enchanting table): solid, and used by a right click; on the server it opens its window (ServerWindows).
package unnamed;

public class WindowBlock extends Block {
    public WindowBlock() {
        super(Material.ROCK);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
        if (world instanceof WorldServer) {
            ServerWindows.open(player, pos);
        }
        return true;
    }
}
