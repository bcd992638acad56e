// Stand-in for the game's sand block: a block type that Blocks names, and its sand or red sand variant.
package unnamed;

public class SandBlock extends Block {

    public static final PropertyEnum VARIANT = PropertyEnum.create("variant", EnumType.class);

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }

    public enum EnumType {
        SAND, RED_SAND
    }
}
