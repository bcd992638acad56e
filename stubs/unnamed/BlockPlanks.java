// Stand-in for the game's planks block: the wood kinds and their metadata.
package unnamed;

public class BlockPlanks extends Block {
    public enum EnumType {
        OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;

        public int getMetadata() {
            return this.ordinal();
        }
    }
}
