// Stand-in for the game's wooden and stone pressure plates: powered (15) while an entity is on it.
package unnamed;

public class PressurePlateBlock extends AbstractPressurePlate {
    public static final PropertyBool POWERED = PropertyBool.create("powered");

    public PressurePlateBlock(Material material) {
        super(material);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, POWERED);
    }

    @Override
    protected int getPowerFromState(IBlockState state) {
        return ((Boolean) state.getValue(POWERED)).booleanValue() ? 15 : 0;
    }

    @Override
    protected IBlockState withPower(IBlockState state, int strength) {
        return state.withProperty(POWERED, Boolean.valueOf(strength > 0));
    }

    @Override
    protected int getInputPower(World world, BlockPos pos) {
        // Any entity powers both kinds here; in the game a stone plate reacts only to living
        // entities.
        return world.getEntitiesWithinAABB(Entity.class, this.getPressureBox(pos)).isEmpty() ? 0 : 15;
    }

    @Override
    public int getMetaFromState(IBlockState state) {
        return this.getPowerFromState(state) > 0 ? 1 : 0;
    }

    @Override
    public IBlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(POWERED, Boolean.valueOf(meta == 1));
    }
}
