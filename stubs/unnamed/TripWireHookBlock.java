// Stand-in for the game's tripwire hook block: a block type that Blocks names, facing along its wire, told by the wire of a change.
package unnamed;

public class TripWireHookBlock extends Block {
    public static final DirectionProperty FACING = DirectionProperty.create("facing", java.util.Arrays.asList(EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST));

    /**
     * The hook's own update when its wire changes; the stand-in hook has none.
     */
    public void updateHookState(World world, BlockPos pos, IBlockState state, boolean removed, boolean wireChanged, int wireDistance, IBlockState wireState) {
    }
}
