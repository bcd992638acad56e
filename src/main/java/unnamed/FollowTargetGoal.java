/*
 * Moves the owner toward a random position in the direction of its attack target while that target
 * is in range. checkCondition finds and stores the position, and onEnable starts navigation there.
 * isActive continues until the path ends, the target dies or it leaves range, and onDisable drops
 * the target.
 */
package unnamed;

public class FollowTargetGoal extends TimedAction
{
    private FleeingCreature owner;
    private EntityLivingBase target;
    private double pathX;
    private double pathY;
    private double pathZ;
    private double speed;
    private float range;

    public FollowTargetGoal(FleeingCreature ownerIn, double speedIn, float rangeIn)
    {
        this.owner = ownerIn;
        this.speed = speedIn;
        this.range = rangeIn;
        this.setMutexBits(1);
    }

    /**
     * Returns whether the goal should start.
     */
    @Override
    public boolean checkCondition()
    {
        this.target = this.owner.getAttackTarget();

        if (this.target == null)
        {
            return false;
        }

        else if (this.target.getDistanceSqToEntity(this.owner) > (double)(this.range * this.range))
        {
            // Compares squared values: range 8 allows a squared distance up to 64.
            return false;
        }

        else
        {
            Vec3 vec3d = RandomPositionGenerator.findRandomTargetBlockTowards(this.owner, 16, 7, new Vec3(this.target.posX, this.target.posY, this.target.posZ));

            if (vec3d == null)
            {
                return false;
            }
            else
            {
                // Stored because the path is chosen here but started only in onEnable.
                this.pathX = vec3d.xCoord;
                this.pathY = vec3d.yCoord;
                this.pathZ = vec3d.zCoord;
                return true;
            }
        }
    }

    /**
     * Returns whether the running goal should continue.
     */
    @Override
    public boolean isActive()
    {
        // The range test here is strict, while checkCondition accepts a distance exactly equal to
        // range.
        return !this.owner.getNavigator().noPath() && this.target.isAlive() && this.target.getDistanceSqToEntity(this.owner) < (double)(this.range * this.range);
    }

    /**
     * Clears the target.
     */
    @Override
    public void onDisable()
    {
        this.target = null;
    }

    /**
     * Starts moving towards the chosen position.
     */
    @Override
    public void onEnable()
    {
        this.owner.getNavigator().moveTo(this.pathX, this.pathY, this.pathZ, this.speed);
    }
}
