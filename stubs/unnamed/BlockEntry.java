// Stand-in for the game's flat world layer: a block, how many layers of it, and the height it starts at.
package unnamed;

public class BlockEntry {
    private final Block block;
    private final int count;
    private int offset;

    public BlockEntry(int count, Block block) {
        this(3, count, block, 0);
    }

    public BlockEntry(int version, int count, Block block, int meta) {
        // Version and meta are dropped; the game keeps both, the meta picking the layer's state.
        this.count = count;
        this.block = block;
        this.offset = 0;
    }

    public Block getBlock() {
        return this.block;
    }

    public int getCount() {
        return this.count;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * "count*name", or the name alone for one layer.
     */
    @Override
    public String toString() {
        String name = String.valueOf(Block.REGISTRY.getNameForObject(this.block));
        return this.count > 1 ? this.count + "*" + name : name;
    }
}
