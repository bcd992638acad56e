/*
 * A cancellable event describing an entity hitting a block at a position with a bounding box.
 */
package unnamed;

public class EntityHitInfo extends CancellableEvent {
    
    private Entity entity;
    private Block block;
    private BlockPos location;
    private AxisAlignedBox boundingBox;

    public EntityHitInfo(Entity entity, BlockPos location, AxisAlignedBox boundingBox, Block block) {
        this.entity = entity;
        this.location = location;
        this.boundingBox = boundingBox;
        this.block = block;
    }

    public AxisAlignedBox getBoundingBox() {
        return boundingBox;
    }

    /**
     * The bounding box is the only field that can be changed after construction.
     */
    public void setBoundingBox(AxisAlignedBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Entity getEntity() {
        return entity;
    }

    public BlockPos getLocation() {
        return location;
    }

    public Block getBlock() {
        return block;
    }
}
