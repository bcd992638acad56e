// Stand-in for the game's door block: a block type that FlowingLiquidBlock tests for, the door's facing, hinge and half properties; its doors open and shut by position.
package unnamed;

public class BlockDoor extends Block {

    public static final PropertyEnum FACING = PropertyEnum.create("facing", EnumFacing.class);
    public static final PropertyEnum HINGE = PropertyEnum.create("hinge", EnumHingePosition.class);
    public static final PropertyEnum HALF = PropertyEnum.create("half", EnumDoorHalf.class);

    public enum EnumHingePosition {
        LEFT, RIGHT
    }

    public enum EnumDoorHalf {
        UPPER, LOWER
    }

    private final java.util.Set<BlockPos> openDoors = new java.util.HashSet<BlockPos>();

    public BlockDoor() {
    }

    public BlockDoor(Material material) {
        super(material);
    }

    public void toggleDoor(World world, BlockPos pos, boolean open) {
        if (open) {
            this.openDoors.add(pos);
        } else {
            this.openDoors.remove(pos);
        }
    }

    public boolean isOpen(World world, BlockPos pos) {
        return this.openDoors.contains(pos);
    }

    @Override
    public boolean isPassable(World world, BlockPos pos) {
        return this.isOpen(world, pos);
    }
}
