// Stand-in for the game's door block: a block type that FlowingLiquidBlock tests for, with its facing, hinge, half and open properties (all but the hinge kept in its metadata); its board's bounds for its facing and whether it is open; a right click opens or closes both halves; mobs open and shut it and pass it while it is open.
package unnamed;

public class BlockDoor extends Block {
    public static final DirectionProperty FACING = DirectionProperty.create("facing", java.util.Arrays.asList(EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST));
    public static final PropertyBool OPEN = PropertyBool.create("open");
    public static final PropertyEnum HINGE = PropertyEnum.create("hinge", EnumHingePosition.class);
    public static final PropertyEnum HALF = PropertyEnum.create("half", EnumDoorHalf.class);

    public BlockDoor(Material material) {
        super(material);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, OPEN, HINGE, HALF);
    }

    /**
     * Opens a closed door, closes an open one: both halves change.
     */
    @Override
    public boolean onBlockActivated(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
        BlockPos lower = state.getValue(HALF) == EnumDoorHalf.LOWER ? pos : pos.down();
        // Any door opens by hand here, whatever its material; in the game an iron door does not
        // open on a right click, only by redstone.
        boolean open = !((Boolean) world.getBlockState(lower).getValue(OPEN)).booleanValue();
        world.setBlockState(lower, world.getBlockState(lower).withProperty(OPEN, Boolean.valueOf(open)), 2);
        world.setBlockState(lower.up(), world.getBlockState(lower.up()).withProperty(OPEN, Boolean.valueOf(open)), 2);
        world.playAuxSFX(open ? 1003 : 1006, pos, 0);
        return true;
    }

    /**
     * Bits 0 and 1 the facing, bit 2 open, bit 3 the upper half (the hinge is not kept).
     */
    @Override
    public int getMetaFromState(IBlockState state) {
        // In the game only the lower half keeps facing and open, with its facing bits rotated,
        // while the upper half's bits 0 and 1 hold the hinge and power, so this layout differs.
        return ((EnumFacing) state.getValue(FACING)).getHorizontalIndex() | (((Boolean) state.getValue(OPEN)).booleanValue() ? 4 : 0) | (state.getValue(HALF) == EnumDoorHalf.UPPER ? 8 : 0);
    }

    @Override
    public IBlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(FACING, EnumFacing.byHorizontalIndex(meta & 3)).withProperty(OPEN, Boolean.valueOf((meta & 4) != 0)).withProperty(HALF, (meta & 8) != 0 ? EnumDoorHalf.UPPER : EnumDoorHalf.LOWER);
    }

    /**
     * A board 3/16 thick: shut, on the side it was placed from; open, swung onto its hinge's side
     * (the left, seen from there).
     */
    @Override
    public void setBlockBoundsBasedOnState(World world, BlockPos pos) {
        IBlockState state = world.getBlockState(pos);
        EnumFacing facing = (EnumFacing) state.getValue(FACING);
        EnumFacing side = isOpen(world, pos) ? facing.rotateYCCW() : facing.getOpposite();
        float t = 0.1875F;
        this.setBlockBounds(side == EnumFacing.EAST ? 1.0F - t : 0.0F, 0.0F, side == EnumFacing.SOUTH ? 1.0F - t : 0.0F,
            side == EnumFacing.WEST ? t : 1.0F, 1.0F, side == EnumFacing.NORTH ? t : 1.0F);
    }

    @Override
    public AxisAlignedBox getCollisionBox(World world, BlockPos pos, IBlockState state) {
        this.setBlockBoundsBasedOnState(world, pos);
        return super.getCollisionBox(world, pos, state);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    public static boolean isOpen(World world, BlockPos pos) {
        return ((Boolean) world.getBlockState(pos).getValue(OPEN)).booleanValue();
    }

    public enum EnumHingePosition implements IStringSerializable {
        LEFT, RIGHT;

        public String getName() {
            return this.name().toLowerCase();
        }
    }

    public enum EnumDoorHalf implements IStringSerializable {
        UPPER, LOWER;

        public String getName() {
            return this.name().toLowerCase();
        }
    }

    /**
     * Opens or shuts the door at the position (both halves), as a mob going through does.
     */
    public void toggleDoor(World world, BlockPos pos, boolean open) {
        IBlockState state = world.getBlockState(pos);
        // No sound is played here, where the game's toggle plays the door's opening or closing
        // sound.
        if (state.getBlock() != this || isOpen(world, pos) == open) {
            return;
        }
        BlockPos lower = state.getValue(HALF) == EnumDoorHalf.LOWER ? pos : pos.down();
        world.setBlockState(lower, world.getBlockState(lower).withProperty(OPEN, Boolean.valueOf(open)), 2);
        world.setBlockState(lower.up(), world.getBlockState(lower.up()).withProperty(OPEN, Boolean.valueOf(open)), 2);
    }

    @Override
    public boolean isPassable(World world, BlockPos pos) {
        return isOpen(world, pos);
    }
}
