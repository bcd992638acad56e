// Stand-in for the game's torch block: the face it leans on.
package unnamed;

public class TorchBlock extends Block {
    public static final PropertyEnum FACING = PropertyEnum.create("facing", EnumFacing.class);
}
