// Stand-in for the game's goal that now and then watches the nearest entity of a type within range for a while.
package unnamed;

public class LookAtEntityGoal extends TimedAction {
    private final CreatureEntity mob;
    private final Class<? extends Entity> type;
    private final float range;
    private final float chance;
    private Entity watched;
    private int time;

    public LookAtEntityGoal(CreatureEntity mob, Class<? extends Entity> type, float range, float chance) {
        this.mob = mob;
        this.type = type;
        this.range = range;
        this.chance = chance;
        this.setMutexBits(2);
    }

    @Override
    public boolean checkCondition() {
        if (this.mob.getRNG().nextFloat() >= this.chance) {
            return false;
        }
        // Unlike the game, this never takes the mob's attack target and never runs a separate
        // player search.
        this.watched = this.mob.world.findNearestEntityWithinAABB(this.type, this.mob.getBoundingBox().expand(this.range, 3.0D, this.range), this.mob);
        return this.watched != null;
    }

    @Override
    public boolean isActive() {
        return this.watched.isEntityAlive() && this.mob.getDistanceSqToEntity(this.watched) <= this.range * this.range && this.time > 0;
    }

    @Override
    public void onEnable() {
        this.time = 40 + this.mob.getRNG().nextInt(40);
    }

    @Override
    public void onDisable() {
        this.watched = null;
    }

    @Override
    public void onTick() {
        this.mob.getLookHelper().lookAt(this.watched, 10.0F, this.mob.getVerticalFaceSpeed());
        --this.time;
    }
}
