// Stand-in for the game's door block: a block type that FlowingLiquidBlock tests for, and the door's facing, hinge and half properties.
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
}
