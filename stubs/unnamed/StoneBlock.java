// Stand-in for the game's stone block: the stone kinds of its variant property.
package unnamed;

public class StoneBlock extends Block {
    public static final PropertyEnum VARIANT = PropertyEnum.create("variant", Variant.class);

    /**
     * The game's polished granite, diorite and andesite kinds are missing here, so ordinals differ
     * from the game's.
     */
    public enum Variant {
        STONE, GRANITE, DIORITE, ANDESITE
    }
}
