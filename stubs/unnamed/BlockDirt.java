// Stand-in for the game's dirt block: the dirt kinds of its variant property.
package unnamed;

public class BlockDirt extends Block {
    public static final PropertyEnum VARIANT = PropertyEnum.create("variant", Variant.class);

    public enum Variant {
        DIRT, COARSE_DIRT, PODZOL
    }
}
