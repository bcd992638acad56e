/*
 * Makes a mob chase and strike its attack target in melee. checkCondition computes a path to a
 * living target of the optional targetType, and onEnable hands that path to the navigator. onTick
 * re-paths at throttled intervals and attacks whenever the target is within reach and the 20-tick
 * attack cooldown has run out. onDisable clears the path.
 */
package unnamed;

public class MeleeAttackGoal extends TimedAction {
    World level;
    protected FleeingCreature mob;
    int ticksUntilAttack;
    double speedModifier;
    boolean followEvenIfNotSeen;
    EntityPath path;
    /**
     * Null accepts any target class; otherwise the target must be an instance of it.
     */
    Class targetType;
    /**
     * Ticks left before the next re-path attempt.
     */
    private int pathedTargetTime;
    /**
     * Target position at the last re-path; all zeros means none has been stored yet.
     */
    private double targetX;
    private double targetY;
    private double targetZ;

    public MeleeAttackGoal(FleeingCreature mob, Class targetType, double speedModifier, boolean followEvenIfNotSeen) {
        this(mob, speedModifier, followEvenIfNotSeen);
        this.targetType = targetType;
    }

    public MeleeAttackGoal(FleeingCreature mob, double speedModifier, boolean followEvenIfNotSeen) {
        this.mob = mob;
        this.level = mob.world;
        this.speedModifier = speedModifier;
        this.followEvenIfNotSeen = followEvenIfNotSeen;
        this.setMutexBits(3);
    }

    @Override
    public boolean checkCondition() {
        EntityLivingBase target = this.mob.getAttackTarget();

        if (target == null) {
            return false;
        } else if (!target.isEntityAlive()) {
            return false;
        } else if (this.targetType != null && !this.targetType.isAssignableFrom(target.getClass())) {
            return false;
        } else {
            this.path = this.mob.getNavigator().getPathToEntity(target);
            return this.path != null;
        }
    }

    @Override
    public boolean isActive() {
        EntityLivingBase target = this.mob.getAttackTarget();
        // When followEvenIfNotSeen is false, the goal runs while the navigator can't pause.
        // Otherwise it runs only while the target's block passes isWithinHomeRange.
        return target == null ? false : (!target.isEntityAlive() ? false : (!this.followEvenIfNotSeen ? !this.mob.getNavigator().noPath() : this.mob.isWithinHomeRange(new BlockPos(target))));
    }

    @Override
    public void onEnable() {
        this.mob.getNavigator().setPath(this.path, this.speedModifier);
        this.pathedTargetTime = 0;
    }

    @Override
    public void onDisable() {
        this.mob.getNavigator().clearPath();
    }

    @Override
    public void onTick() {
        EntityLivingBase target = this.mob.getAttackTarget();
        this.mob.getLookHelper().lookAt(target, 30.0F, 30.0F);
        double distanceSq = this.mob.getDistanceSq(target.posX, target.getBoundingBox().minY, target.posZ);
        double reachSqr = this.getAttackReachSqr(target);
        --this.pathedTargetTime;

        // Re-path only when sight allows and the throttle has expired, and then only if no spot is
        // stored yet, the target has moved at least one block, or a 5% random chance hits.
        if ((this.followEvenIfNotSeen || this.mob.getSensing().canSee(target)) && this.pathedTargetTime <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || target.getDistanceSq(this.targetX, this.targetY, this.targetZ) >= 1.0D || this.mob.getRNG().nextFloat() < 0.05F)) {
            this.targetX = target.posX;
            this.targetY = target.getBoundingBox().minY;
            this.targetZ = target.posZ;
            // The delay is 4 to 10 ticks, plus 10 beyond 32 blocks (1024 squared) or 5 beyond 16
            // blocks (256), plus 15 if moveTo fails. Example: a target 20 blocks away that can't
            // be reached gives 24..30 ticks.
            this.pathedTargetTime = 4 + this.mob.getRNG().nextInt(7);

            if (distanceSq > 1024.0D) {
                this.pathedTargetTime += 10;
            } else if (distanceSq > 256.0D) {
                this.pathedTargetTime += 5;
            }

            if (!this.mob.getNavigator().moveTo(target, this.speedModifier)) {
                this.pathedTargetTime += 15;
            }
        }

        // Clamped at 0, so the counter doesn't keep falling between attacks.
        this.ticksUntilAttack = Math.max(this.ticksUntilAttack - 1, 0);

        if (distanceSq <= reachSqr && this.ticksUntilAttack <= 0) {
            this.ticksUntilAttack = 20;

            // The mob swings only when it holds something; attackEntityAsMob runs either way.
            if (this.mob.getHeldItem() != null) {
                this.mob.swingItem();
            }

            this.mob.attackEntityAsMob(target);
        }
    }

    protected double getAttackReachSqr(EntityLivingBase target) {
        // Reach squared is (2*width)^2 plus the target width, unsquared. Example: width 0.6 and
        // target width 0.6 give 1.44+0.6=2.04, about 1.43 blocks.
        return this.mob.width * 2.0F * this.mob.width * 2.0F + target.width;
    }
}
