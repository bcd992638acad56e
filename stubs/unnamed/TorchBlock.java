// Stand-in for the game's torch: a small block facing away from the block it stands or hangs on, which breaks when that block goes.
package unnamed;

public class TorchBlock extends Block {
    public static final DirectionProperty FACING = DirectionProperty.create("facing", java.util.Arrays.asList(EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST));

    protected TorchBlock() {
        super(Material.CIRCUITS);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, EnumFacing.UP));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING);
    }

    /**
     * Facing the face it was placed on (up where that is the bottom).
     */
    @Override
    public IBlockState onBlockPlaced(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return this.getDefaultState().withProperty(FACING, facing == EnumFacing.DOWN ? EnumFacing.UP : facing);
    }

    /**
     * Without a solid block behind it, the torch breaks (and is true).
     */
    protected boolean breakIfUnsupported(World world, BlockPos pos, IBlockState state) {
        EnumFacing facing = (EnumFacing) state.getValue(FACING);
        if (world.getBlockState(pos.offset(facing.getOpposite())).getBlock().isSolid()) {
            return false;
        }
        this.dropBlockAsItem(world, pos, state, 0);
        world.setBlockToAir(pos);
        return true;
    }

    @Override
    public int getMetaFromState(IBlockState state) {
        // Stores the facing's index (up 1, north 2, south 3, west 4, east 5), whereas the game's
        // torch uses east 1, west 2, south 3, north 4, up 5.
        return ((EnumFacing) state.getValue(FACING)).getIndex();
    }

    @Override
    public IBlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(FACING, EnumFacing.byIndex(meta));
    }

    public void randomDisplayTick(World world, BlockPos pos, IBlockState state, java.util.Random rand) {
    }

    public boolean isAssociatedBlock(Block other) {
        return this == other;
    }
}
