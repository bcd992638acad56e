// Stand-in for the game's goal that walks a creature back into its home area, to a place RandomPositionGenerator picks towards the home.
package unnamed;

public class AvoidEntityGoal extends TimedAction {
    private final FleeingCreature creature;
    private final double speed;
    private Vec3 target;

    public AvoidEntityGoal(FleeingCreature creature, double speed) {
        this.creature = creature;
        this.speed = speed;
        this.setMutexBits(1);
    }

    @Override
    public boolean checkCondition() {
        if (this.creature.isWithinHomeRangeOfSelf()) {
            return false;
        }
        BlockPos home = this.creature.getHomePosition();
        this.target = RandomPositionGenerator.findRandomTargetBlockTowards(this.creature, 16, 7, new Vec3(home.getX(), home.getY(), home.getZ()));
        return this.target != null;
    }

    @Override
    public boolean isActive() {
        return !this.creature.getNavigator().noPath();
    }

    @Override
    public void onEnable() {
        this.creature.getNavigator().moveTo(this.target.xCoord, this.target.yCoord, this.target.zCoord, this.speed);
    }
}
