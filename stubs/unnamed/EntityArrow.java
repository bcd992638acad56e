// Stand-in for the game's arrow: who shot it; shot, it leaves the shooter's eyes along its look, falls under gravity, and sticks in the first solid block it meets.
package unnamed;

public class EntityArrow extends Entity {
    public Entity shootingEntity;
    public boolean inGround;

    public EntityArrow(World world) {
        super(world);
    }

    public EntityArrow(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

    public EntityArrow(World world, EntityPlayer shooter) {
        super(world);
        this.shootingEntity = shooter;
        this.setPosition(shooter.posX, shooter.posY + 1.52D, shooter.posZ);
        Vec3 look = shooter.getLookVec();
        this.motionX = look.xCoord * 1.5D;
        this.motionY = look.yCoord * 1.5D;
        this.motionZ = look.zCoord * 1.5D;
    }

    @Override
    public void onUpdate() {
        // With no shooter the arrow never moves here, unlike the game's arrow, which flies just
        // the same without one.
        if (this.inGround || this.shootingEntity == null) {
            return;
        }
        BlockPos next = new BlockPos(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        // Only the end point of the step is tested and entities are never hit, unlike the game's
        // arrow.
        if (this.world.getBlockState(next).getBlock().getMaterial().blocksMovement()) {
            this.inGround = true;
            return;
        }
        this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        this.motionY -= 0.05D;
        this.motionX *= 0.99D;
        this.motionY *= 0.99D;
        this.motionZ *= 0.99D;
    }
}
