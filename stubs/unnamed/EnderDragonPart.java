// Stand-in for the game's part of a many-part entity (the dragon's head, body, tail and wings): a box of its own whose hits go to its owner.
package unnamed;

public class EnderDragonPart extends Entity {
    public final IEntityMultiPart entityDragonObj;
    public final String partName;

    public EnderDragonPart(IEntityMultiPart owner, String partName, float width, float height) {
        super(owner.getWorld());
        this.width = width;
        this.height = height;
        this.entityDragonObj = owner;
        this.partName = partName;
    }

    public void saveLastPosition() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        return !this.isEntityInvulnerable(source) && this.entityDragonObj.attackEntityFromPart(this, source, amount);
    }

    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    public boolean isEntityEqual(Entity entity) {
        return this == entity || this.entityDragonObj == entity;
    }
}
