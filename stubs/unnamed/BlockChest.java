// Stand-in for the game's chest block: a solid block of a chest type (0 plain, 1 trapped), used by a right click.
package unnamed;

public class BlockChest extends Block {
    public final int chestType;

    public BlockChest(int chestType) {
        super(Material.ROCK);
        this.chestType = chestType;
    }

    /**
     * On the client a right click uses the chest; the server opens its window.
     */
    @Override
    public boolean onBlockActivated(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
        return true;
    }

    /**
     * The stand-in chest has one state.
     */
    public IBlockState updateState(World world, BlockPos pos, IBlockState state) {
        return state;
    }
}
