// Stand-in for the game's block predicate: matches one block.
package unnamed;

public class BlockMatcher {
    private final Block block;

    private BlockMatcher(Block block) {
        this.block = block;
    }

    public static BlockMatcher forBlock(Block block) {
        return new BlockMatcher(block);
    }

    public boolean apply(IBlockState state) {
        return state != null && state.getBlock() == this.block;
    }
}
