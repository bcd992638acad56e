// Stand-in for the game's nether portal block: its axis (X or Z, kept as metadata 1 or 2), no collision, and an entity inside it is in a portal.
package unnamed;

public class PortalBlock extends Block {
    public static final PropertyEnum AXIS = PropertyEnum.create("axis", EnumFacing.Axis.class);

    public PortalBlock() {
        super(Material.PORTAL);
        this.setDefaultState(this.blockState.getBaseState().withProperty(AXIS, EnumFacing.Axis.X));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, AXIS);
    }

    @Override
    public IBlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(AXIS, (meta & 3) == 2 ? EnumFacing.Axis.Z : EnumFacing.Axis.X);
    }

    @Override
    public int getMetaFromState(IBlockState state) {
        return state.getValue(AXIS) == EnumFacing.Axis.Z ? 2 : 1;
    }

    @Override
    public void onEntityCollidedWithBlock(World world, BlockPos pos, IBlockState state, Entity entity) {
        // Only riders are kept out here; the game also keeps out ridden entities and bosses.
        if (entity.ridingEntity == null) {
            entity.setPortal(pos);
        }
    }
}
