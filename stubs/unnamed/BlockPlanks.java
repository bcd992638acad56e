// Stand-in for the game's planks block: the wood kinds (its variant) and their metadata.
package unnamed;

public class BlockPlanks extends Block {
    public static final PropertyEnum VARIANT = PropertyEnum.create("variant", EnumType.class);

    public enum EnumType {
        OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;

        public int getMetadata() {
            return this.ordinal();
        }

        public static EnumType byMetadata(int meta) {
            // Wraps past the end (7 gives SPRUCE), where the game falls back to OAK.
            return values()[meta % values().length];
        }
    }
}
