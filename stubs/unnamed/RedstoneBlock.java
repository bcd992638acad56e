// Stand-in for the game's block of redstone: a solid block that powers each neighbour at 15.
package unnamed;

public class RedstoneBlock extends Block {
    public RedstoneBlock() {
        super(Material.ROCK);
    }

    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    public int getWeakPower(World world, BlockPos pos, IBlockState state, EnumFacing side) {
        return 15;
    }
}
