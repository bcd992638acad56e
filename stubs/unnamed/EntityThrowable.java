// Stand-in for the game's thrown entity: its thrower, and the hooks a thrown kind overrides.
package unnamed;

public class EntityThrowable extends Entity {
    private EntityLivingBase thrower;

    public EntityThrowable(World world) {
        super(world);
    }

    public EntityThrowable(World world, EntityLivingBase thrower) {
        super(world);
        this.thrower = thrower;
        this.setPosition(thrower.posX, thrower.posY + 1.52D, thrower.posZ);
    }

    public EntityThrowable(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    public EntityLivingBase getThrower() {
        return this.thrower;
    }

    protected float getGravity() {
        return 0.03F;
    }

    protected float getThrowSpeed() {
        return 1.5F;
    }

    protected float getPitchOffset() {
        return 0.0F;
    }

    protected void onImpact(HitResult hit) {
    }

    public void readEntityFromNBT(NBTTagCompound tag) {
    }

    public void writeEntityToNBT(NBTTagCompound tag) {
    }
}
