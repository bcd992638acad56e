// Stand-in for the game's thrown entity: its thrower, its flight (thrown the way the thrower looks, gravity, air drag) until it hits a block or a living entity, and the hooks a thrown kind overrides.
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
        // Thrown the way the thrower looks, lifted by the kind's pitch offset, at its speed.
        float yaw = thrower.rotationYaw * (float) Math.PI / 180.0F;
        float pitch = (thrower.rotationPitch + this.getPitchOffset()) * (float) Math.PI / 180.0F;
        float speed = this.getThrowSpeed();
        this.motionX = -Math.sin(yaw) * Math.cos(pitch) * speed;
        this.motionY = -Math.sin(pitch) * speed;
        this.motionZ = Math.cos(yaw) * Math.cos(pitch) * speed;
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

    /**
     * Flies on; the first block or living entity in the way ends the flight in onImpact.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();
        AxisAlignedBox path = this.getBoundingBox().stretch(this.motionX, this.motionY, this.motionZ).expand(0.3D, 0.3D, 0.3D);
        // In the game any entity that can be collided with can be hit, not just living ones.
        for (EntityLivingBase entity : this.world.getEntitiesWithinAABB(EntityLivingBase.class, path)) {
            if (entity != this.thrower || this.ticksExisted >= 5) {
                HitResult hit = new HitResult(new Vec3(entity.posX, entity.posY, entity.posZ), EnumFacing.UP);
                hit.entityHit = entity;
                this.onImpact(hit);
                return;
            }
        }
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        if (this.onGround || this.isCollidedHorizontally) {
            // The game ray-traces to the exact point and face it hits. Here the face is always UP
            // and the point is the position after the move.
            this.onImpact(new HitResult(new Vec3(this.posX, this.posY, this.posZ), EnumFacing.UP));
            return;
        }
        // The game slows a throwable harder in water; this stub always uses 0.99.
        this.motionX *= 0.99D;
        this.motionY = this.motionY * 0.99D - this.getGravity();
        this.motionZ *= 0.99D;
    }
}
