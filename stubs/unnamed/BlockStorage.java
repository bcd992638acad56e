// Stand-in for the game's chunk primer: the block states of one 16x256x16 chunk while it is generated (air where none is set).
package unnamed;

public class BlockStorage {
    private final IBlockState[] states = new IBlockState[65536];

    public IBlockState getState(int x, int y, int z) {
        IBlockState state = this.states[x << 12 | z << 8 | y];
        return state == null ? Blocks.AIR : state;
    }

    public void setState(int x, int y, int z, IBlockState state) {
        this.states[x << 12 | z << 8 | y] = state;
    }
}
