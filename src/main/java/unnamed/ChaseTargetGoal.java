/*
 * A timed action for a creeper that sets its state to 1 while its target, captured when enabled,
 * is near and visible, and to -1 otherwise.
 */
package unnamed;

public class ChaseTargetGoal extends TimedAction {
    EntityCreeper mob;
    EntityLivingBase target;

    public ChaseTargetGoal(EntityCreeper mob) {
        this.mob = mob;
        this.setMutexBits(1);
    }

    @Override
    public boolean checkCondition() {
        EntityLivingBase tmpTarget = this.mob.getAttackTarget();
        // Starts when the state is already positive or the target is within 3 blocks (9 is 3
        // squared).
        return this.mob.getState() > 0 || tmpTarget != null && this.mob.getDistanceSqToEntity(tmpTarget) < 9.0D;
    }

    @Override
    public void onEnable() {
        // Clearing the path stops the creeper moving.
        this.mob.getNavigator().clearPath();
        this.target = this.mob.getAttackTarget();
    }

    @Override
    public void onDisable() {
        this.target = null;
    }

    @Override
    public void onTick() {
        if(target == null) {
            this.mob.setState(-1);
        } else if(this.mob.getDistanceSqToEntity(this.target) > 49.0D) {
            this.mob.setState(-1);
        } else if(!this.mob.getSensing().canSee(this.target)) {
            this.mob.setState(-1);
        } else {
            this.mob.setState(1);
        }

    }
}
