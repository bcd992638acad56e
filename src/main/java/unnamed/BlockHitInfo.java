/*
 * A cancellable event that carries a block, its position and its bounding box in public fields
 * that listeners can read or replace.
 */
package unnamed;

public class BlockHitInfo extends CancellableEvent {

    public Block block;
    public BlockPos pos;
    public AxisAlignedBox boundingBox;

    public BlockHitInfo(Block block, BlockPos pos, AxisAlignedBox boundingBox) {
        this.block = block;
        this.pos = pos;
        this.boundingBox = boundingBox;

    }
}
