// Stand-in for the game's log block: the axis property a log lies along.
package unnamed;

public class AxisBlock2 extends Block {
    public static final PropertyEnum AXIS2 = PropertyEnum.create("axis", Axis.class);

    public enum Axis {
        X, Y, Z, NONE
    }
}
