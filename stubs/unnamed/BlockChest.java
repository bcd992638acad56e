// Stand-in for the game's chest block: a solid block of a chest type (0 plain, 1 trapped).
package unnamed;

public class BlockChest extends Block {
    public final int chestType;

    public BlockChest(int chestType) {
        super(Material.ROCK);
        this.chestType = chestType;
    }

    /**
     * The stand-in chest has one state.
     */
    public IBlockState updateState(World world, BlockPos pos, IBlockState state) {
        return state;
    }
}
