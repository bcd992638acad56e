package unnamed;

public class EntityHitInfo extends CancellableEvent {
    
    private Entity entity;
    private Block block;
    private HitLocation location;
    private AxisAlignedBox boundingBox;

    public EntityHitInfo(Entity entity, HitLocation location, AxisAlignedBox boundingBox, Block block) {
        this.entity = entity;
        this.location = location;
        this.boundingBox = boundingBox;
        this.block = block;
    }

    public AxisAlignedBox getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(AxisAlignedBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Entity getEntity() {
        return entity;
    }

    public HitLocation getLocation() {
        return location;
    }

    public Block getBlock() {
        return block;
    }
}
