package unnamed;

public class RandomLookGoal extends TimedAction
{
    private CreatureEntity mob;
    private double lookX;
    private double lookZ;
    private int lookTime;

    public RandomLookGoal(CreatureEntity entitylivingIn)
    {
        this.mob = entitylivingIn;
        this.setMutexBits(3);
    }

    /**
     * Returns whether the goal should start.
     */
    @Override
    public boolean checkCondition()
    {
        // About a 2% chance on each check.
        return this.mob.getRandom().nextFloat() < 0.02F;
    }

    /**
     * Returns whether the running goal should continue.
     */
    @Override
    public boolean isActive()
    {
        return this.lookTime >= 0;
    }

    /**
     * Picks a random look direction and duration.
     */
    @Override
    public void onEnable()
    {
        double d0 = (Math.PI * 2D) * this.mob.getRandom().nextDouble();
        // A unit direction, so the look point is one block away horizontally, at eye height.
        this.lookX = Math.cos(d0);
        this.lookZ = Math.sin(d0);
        // Runs for 20 to 39 ticks; isActive stays true while lookTime is 0 or more.
        this.lookTime = 20 + this.mob.getRandom().nextInt(20);
    }

    /**
     * Counts down and keeps looking in the chosen direction.
     */
    @Override
    public void onTick()
    {
        --this.lookTime;
        this.mob.getLookHelper().lookAt(this.mob.posX + this.lookX, this.mob.posY + (double)this.mob.getEyeHeight(), this.mob.posZ + this.lookZ, 10.0F, this.mob.getVerticalFaceSpeed());
    }
}
