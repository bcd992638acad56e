// Stand-in for the game's swim goal: the mob jumps while in water, so it keeps afloat.
package unnamed;

public class SwimGoal extends TimedAction {
    private final CreatureEntity mob;

    public SwimGoal(CreatureEntity mob) {
        this.mob = mob;
        this.setMutexBits(4);
    }

    @Override
    public boolean checkCondition() {
        return this.mob.isInWater() || this.mob.isInLava();
    }

    @Override
    public void onTick() {
        if (this.mob.getRNG().nextFloat() < 0.8F) {
            // Sets motionY directly, where the game's goal jumps through the mob's jump helper.
            this.mob.motionY = 0.04D;
        }
    }
}
