package unnamed;

public class LookHelper
{
    /** The entity this helper controls. */
    protected CreatureEntity entity;
    protected double x;
    protected double y;
    protected double z;

    /** Multiplier applied to the entity's movement speed attribute. */
    protected double speed;

    /** Whether a target position is currently set. */
    protected boolean active;

    public LookHelper(CreatureEntity entity)
    {
        this.entity = entity;
        this.x = entity.posX;
        this.y = entity.posY;
        this.z = entity.posZ;
    }

    public boolean isActive()
    {
        return this.active;
    }

    public double getSpeed()
    {
        return this.speed;
    }

    /**
     * Sets the target position and speed and activates the helper
     */
    public void setMoveTo(double x, double y, double z, double speed)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.speed = speed;
        this.active = true;
    }

    /**
     * Turns the entity toward the target and sets its move speed
     */
    public void updateMove()
    {
        // Forward movement is zeroed every tick. Only a target set since the last update turns the
        // entity and sets its speed.
        this.entity.setMoveForward(0.0F);

        if (this.active)
        {
            // The target is one-shot: it is cleared here, so it must be set again each tick to
            // keep turning.
            this.active = false;
            // Foot height rounded to the nearest block.
            int i = MathHelper.floor(this.entity.getBoundingBox().minY + 0.5D);
            double d0 = this.x - this.entity.posX;
            double d1 = this.z - this.entity.posZ;
            double d2 = this.y - (double)i;
            double d3 = d0 * d0 + d2 * d2 + d1 * d1;

            // Skips targets within about 0.0005 blocks (squared 2.5e-7), where the angle would be
            // meaningless.
            if (d3 >= 2.500000277905201E-7D)
            {
                // atan2 measures from +x; subtracting 90 makes a target straight along +z give yaw
                // 0.
                float f = (float)(Math.atan2(d1, d0) * 180.0D / Math.PI) - 90.0F;
                this.entity.rotationYaw = this.rotateTowards(this.entity.rotationYaw, f, 30.0F);
                this.entity.setAIMoveSpeed((float)(this.speed * this.entity.getEntityAttribute(Attributes.MOVEMENT_SPEED).getAttributeValue()));

                // A target above the entity and within one block horizontally clears its
                // navigation.
                if (d2 > 0.0D && d0 * d0 + d1 * d1 < 1.0D)
                {
                    this.entity.getNavigator().clearPath();
                }
            }
        }
    }

    /**
     * Turns the current angle toward the target angle by at most maxStep degrees,
     * keeping the result between 0 and 360
     */
    protected float rotateTowards(float current, float target, float maxStep)
    {
        // wrapDegrees gives the signed difference. Example: current 350, target 10 gives 20, then
        // 370 wraps to 10.
        float f = MathHelper.wrapDegrees(target - current);

        if (f > maxStep)
        {
            f = maxStep;
        }

        if (f < -maxStep)
        {
            f = -maxStep;
        }

        float f1 = current + f;

        if (f1 < 0.0F)
        {
            f1 += 360.0F;
        }
        else if (f1 > 360.0F)
        {
            f1 -= 360.0F;
        }

        return f1;
    }

    public double getX()
    {
        return this.x;
    }

    public double getY()
    {
        return this.y;
    }

    public double getZ()
    {
        return this.z;
    }
}
