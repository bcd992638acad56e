package unnamed;

public class DoorItem extends Item {
    private Block doorBlock;

    public DoorItem(Block block) {
        this.doorBlock = block;
        this.setCreativeTab(ItemGroup.REDSTONE);
    }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Only the top face of a block accepts a door.
        if (side != EnumFacing.UP) {
            return false;
        } else {
            IBlockState state = worldIn.getBlockState(pos);
            Block block = state.getBlock();
            // A replaceable clicked block is itself replaced. Otherwise the door goes one block
            // above it.
            if (!block.isReplaceable(worldIn, pos)) {
                pos = pos.offset(side);
            }

            if (!playerIn.canPlayerEdit(pos, side, stack)) {
                return false;
            } else if (!this.doorBlock.canPlaceBlockAt(worldIn, pos)) {
                return false;
            } else {
                placeDoor(worldIn, pos, EnumFacing.fromAngle(playerIn.rotationYaw), this.doorBlock);
                // One item is used only when the door is actually placed.
                --stack.stackSize;
                return true;
            }
        }
    }

    /**
     * Each side's count of full cubes at the door's two heights runs from 0 to 2. The hinge goes
     * right when a door of this block stands only on the counter-clockwise side, or when the
     * clockwise side has more cubes. For example, clockwise 2 and counter-clockwise 1 gives a
     * right hinge.
     */
    public static void placeDoor(World worldIn, BlockPos pos, EnumFacing side, Block doorBlock) {
        BlockPos clockwisePos = pos.offset(side.rotateY());
        BlockPos counterClockwisePos = pos.offset(side.rotateYCCW());
        int counterClockwiseSolid = (worldIn.getBlockState(counterClockwisePos).getBlock().isNormalCube() ? 1 : 0) + (worldIn.getBlockState(counterClockwisePos.up()).getBlock().isNormalCube() ? 1 : 0);
        int clockwiseSolid = (worldIn.getBlockState(clockwisePos).getBlock().isNormalCube() ? 1 : 0) + (worldIn.getBlockState(clockwisePos.up()).getBlock().isNormalCube() ? 1 : 0);
        boolean counterClockwiseDoor = worldIn.getBlockState(counterClockwisePos).getBlock() == doorBlock || worldIn.getBlockState(counterClockwisePos.up()).getBlock() == doorBlock;
        boolean clockwiseDoor = worldIn.getBlockState(clockwisePos).getBlock() == doorBlock || worldIn.getBlockState(clockwisePos.up()).getBlock() == doorBlock;
        boolean hingeRight = false;
        if (counterClockwiseDoor && !clockwiseDoor || clockwiseSolid > counterClockwiseSolid) {
            hingeRight = true;
        }

        BlockPos upperPos = pos.up();
        IBlockState doorState = doorBlock.getDefaultState().withProperty(BlockDoor.FACING, side).withProperty(BlockDoor.HINGE, hingeRight ? BlockDoor.EnumHingePosition.RIGHT : BlockDoor.EnumHingePosition.LEFT);
        // Flag 2 writes both halves without per-write neighbour updates. Neighbours are notified
        // only once both halves exist.
        worldIn.setBlockState(pos, doorState.withProperty(BlockDoor.HALF, BlockDoor.EnumDoorHalf.LOWER), 2);
        worldIn.setBlockState(upperPos, doorState.withProperty(BlockDoor.HALF, BlockDoor.EnumDoorHalf.UPPER), 2);
        worldIn.notifyNeighborsOfStateChange(pos, doorBlock);
        worldIn.notifyNeighborsOfStateChange(upperPos, doorBlock);
    }
}
