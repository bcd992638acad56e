// Stand-in for the game's sand block: a falling block (the first commit's BlockFalling) that Blocks names, and its sand or red sand variant.
package unnamed;

public class SandBlock extends BlockFalling {

    public static final PropertyEnum VARIANT = PropertyEnum.create("variant", EnumType.class);

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }

    public enum EnumType {
        /**
         * Bare constants, while the game's variants also carry a metadata number, a name and a map
         * colour.
         */
        SAND, RED_SAND
    }
}
