// Stand-in for the game's block state: the block at a position.
package unnamed;

public interface IBlockState {
    Block getBlock();
}
