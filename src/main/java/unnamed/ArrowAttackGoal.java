/*
 * Runs a ranged mob's attack on its current attack target as a TimedAction. checkCondition
 * captures the target, onTick moves, aims and fires, and onDisable resets the per-run state. The
 * mob walks toward the target until it has been in sight for 20 ticks and is within attackRadius,
 * then stops. A cooldown counter, recomputed from the distance after each shot, spaces the shots
 * out.
 */
package unnamed;

public class ArrowAttackGoal extends TimedAction {
    private final CreatureEntity mob;
    private final RangedAttackMob rangedMob;
    private EntityLivingBase target;
    /**
     * -1 means no cooldown is scheduled; onTick seeds it from the distance on the first tick it
     * sees a negative value.
     */
    private int attackCooldown = -1;
    private double speedModifier;
    private int seeTime;
    private int attackIntervalMin;
    private int attackIntervalMax;
    private float attackRadius;
    private float attackRadiusSqr;

    public ArrowAttackGoal(RangedAttackMob rangedMob, double speedModifier, int attackInterval, float attackRadius) {
        this(rangedMob, speedModifier, attackInterval, attackInterval, attackRadius);
    }

    public ArrowAttackGoal(RangedAttackMob rangedMob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
        // The mob is cast to CreatureEntity below to reach its navigator, sensing and look
        // control.
        if (!(rangedMob instanceof EntityLivingBase)) {
            throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        } else {
            this.rangedMob = rangedMob;
            this.mob = (CreatureEntity) rangedMob;
            this.speedModifier = speedModifier;
            this.attackIntervalMin = attackIntervalMin;
            this.attackIntervalMax = attackIntervalMax;
            this.attackRadius = attackRadius;
            this.attackRadiusSqr = attackRadius * attackRadius;
            this.setMutexBits(3);
        }
    }

    @Override
    public boolean checkCondition() {
        EntityLivingBase attackTarget = this.mob.getAttackTarget();

        if (attackTarget == null) {
            return false;
        } else {
            this.target = attackTarget;
            return true;
        }
    }

    @Override
    public boolean isActive() {
        // Stays active while a target exists or while the navigator still has a path to finish.
        return this.checkCondition() || !this.mob.getNavigator().noPath();
    }

    @Override
    public void onDisable() {
        this.target = null;
        this.seeTime = 0;
        this.attackCooldown = -1;
    }

    @Override
    public void onTick() {
        double distanceSq = this.mob.getDistanceSq(this.target.posX, this.target.getBoundingBox().minY, this.target.posZ);
        boolean canSee = this.mob.getSensing().canSee(this.target);

        if (canSee) {
            ++this.seeTime;
        } else {
            this.seeTime = 0;
        }

        // The mob stops only after 20 consecutive ticks of sight inside the radius; losing sight
        // zeroes seeTime, so it walks again.
        if (distanceSq <= this.attackRadiusSqr && this.seeTime >= 20) {
            this.mob.getNavigator().clearPath();
        } else {
            this.mob.getNavigator().moveTo(this.target, this.speedModifier);
        }

        this.mob.getLookHelper().lookAt(this.target, 30f, 30f);
        // The counter is decremented before the test, so a cooldown of N fires N ticks later.
        // Example: radius 15, target 7.5 away, intervals 20..60 gives factor 0.5, power 0.5 and a
        // next cooldown of round(0.5*40+20)=40.
        if (--this.attackCooldown == 0) {
            // A skipped shot leaves the counter at 0; on the next tick it drops to -1 and the
            // branch below schedules a fresh cooldown.
            if (distanceSq > this.attackRadiusSqr || !canSee) {
                return;
            }

            float distanceFactor = MathHelper.sqrt(distanceSq) / this.attackRadius;
            // Power is clamped to 0.1..1, so even a point-blank shot gets minimal power.
            float power = MathHelper.clamp(distanceFactor, 0.1f, 1f);
            this.rangedMob.attackEntityWithRangedAttack(this.target, power);
            this.attackCooldown = MathHelper.round(distanceFactor * (this.attackIntervalMax - this.attackIntervalMin) + this.attackIntervalMin);
        } else if (this.attackCooldown < 0) {
            float distanceFactor = MathHelper.sqrt(distanceSq) / this.attackRadius;
            this.attackCooldown = MathHelper.round(distanceFactor * (this.attackIntervalMax - this.attackIntervalMin) + this.attackIntervalMin);
        }
    }
}
