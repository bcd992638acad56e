// Stand-in for the game's wander goal: now and then walks the creature to a place RandomPositionGenerator picks within 10 blocks.
package unnamed;

public class WanderGoal extends TimedAction {
    private final FleeingCreature creature;
    private final double speed;
    private Vec3 target;

    public WanderGoal(FleeingCreature creature, double speed) {
        this.creature = creature;
        this.speed = speed;
        this.setMutexBits(1);
    }

    @Override
    public boolean checkCondition() {
        // There is no idle check here; the game's wander goal does not start once the creature's
        // idle age reaches 100.
        if (this.creature.getRNG().nextInt(120) != 0) {
            return false;
        }
        this.target = RandomPositionGenerator.findRandomTarget(this.creature, 10, 7);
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
