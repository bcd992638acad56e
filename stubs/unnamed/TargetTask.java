// Stand-in for the game's target goal base: a target counts while it lives, is in follow range, can be seen if asked, and, with nearbyOnly, a path reaches it.
package unnamed;

public abstract class TargetTask extends TimedAction {
    protected final CreatureEntity taskOwner;
    private final boolean shouldCheckSight;
    private final boolean nearbyOnly;

    public TargetTask(CreatureEntity owner, boolean checkSight, boolean nearbyOnly) {
        this.taskOwner = owner;
        this.shouldCheckSight = checkSight;
        this.nearbyOnly = nearbyOnly;
    }

    @Override
    public boolean isActive() {
        EntityLivingBase target = this.taskOwner.getAttackTarget();
        // Here a target is dropped as soon as it is out of sight, where the game's goal keeps it
        // for a while after losing sight of it and also drops targets on the owner's team.
        return target != null && target.isEntityAlive() && this.inRange(target) && (!this.shouldCheckSight || this.taskOwner.getSensing().canSee(target));
    }

    private boolean inRange(Entity target) {
        double range = this.taskOwner.getEntityAttribute(Attributes.FOLLOW_RANGE).getAttributeValue();
        return this.taskOwner.getDistanceSqToEntity(target) <= range * range;
    }

    @Override
    public void onDisable() {
        this.taskOwner.setAttackTarget(null);
    }

    protected boolean isTargetPathable(EntityLivingBase target, boolean includeInvincibles) {
        if (target == null || target == this.taskOwner || !target.isEntityAlive() || !this.inRange(target)) {
            return false;
        }
        if (target instanceof EntityPlayer && !includeInvincibles && ((EntityPlayer) target).capabilities.disableDamage) {
            return false;
        }
        if (this.shouldCheckSight && !this.taskOwner.getSensing().canSee(target)) {
            return false;
        }
        if (this.nearbyOnly) {
            EntityPath path = this.taskOwner.getNavigator().getPathToEntity(target);
            PathPoint end = path == null ? null : path.getFinalPathPoint();
            if (end == null) {
                return false;
            }
            double x = end.posX - MathHelper.floor(target.posX);
            double z = end.posZ - MathHelper.floor(target.posZ);
            return x * x + z * z <= 2.25D;
        }
        return true;
    }
}
