// Stand-in for the game's lit TNT: it falls, and when its fuse has burnt down it explodes with strength 4 where it is.
package unnamed;

public class EntityTntPrimed extends Entity {
    public int fuse = 80;
    private final EntityLivingBase placedBy;

    public EntityTntPrimed(World world, double x, double y, double z, EntityLivingBase placedBy) {
        super(world);
        this.setSize(0.98F, 0.98F);
        this.setPosition(x, y, z);
        this.placedBy = placedBy;
    }

    private void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public EntityLivingBase getTntPlacedBy() {
        return this.placedBy;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        this.motionY -= 0.04D;
        // Unlike the game, no 0.98 air drag or 0.7 ground friction follows the move.
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        if (this.fuse-- <= 0) {
            this.setDead();
            if (!this.world.isRemote) {
                this.world.newExplosion(this, this.posX, this.posY + this.height / 16.0F, this.posZ, 4.0F, false, true);
            }
        }
    }
}
