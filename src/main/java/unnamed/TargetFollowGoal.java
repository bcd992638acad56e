/*
 * Makes a tameable mob beg at the nearest player within maxDistance who holds a bone (if the mob
 * is untamed) or a breeding item. checkCondition picks the player, and onEnable starts begging for
 * 40 to 79 ticks. onTick looks at the player's eyes and counts the timer down, and onDisable stops
 * begging and drops the player.
 */
package unnamed;

public class TargetFollowGoal extends TimedAction {
    private Tameable mob;
    private EntityPlayer targetPlayer;
    private World level;
    private float maxDistance;
    private int timer;

    public TargetFollowGoal(Tameable mob, float maxDistance) {
        this.mob = mob;
        this.level = mob.world;
        this.maxDistance = maxDistance;
        this.setMutexBits(2);
    }

    @Override
    public boolean checkCondition() {
        this.targetPlayer = this.level.getClosestPlayerToEntity(this.mob, this.maxDistance);
        return this.targetPlayer == null ? false : this.isValidTarget(this.targetPlayer);
    }

    @Override
    public boolean isActive() {
        // Ends when the player dies, moves beyond maxDistance, the timer reaches 0 or the player
        // stops holding a valid item.
        return !this.targetPlayer.isEntityAlive() ? false : (this.mob.getDistanceSqToEntity(this.targetPlayer) > this.maxDistance * this.maxDistance ? false : this.timer > 0 && this.isValidTarget(this.targetPlayer));
    }

    @Override
    public void onEnable() {
        this.mob.setBegging(true);
        this.timer = 40 + this.mob.getRNG().nextInt(40);
    }

    @Override
    public void onDisable() {
        this.mob.setBegging(false);
        this.targetPlayer = null;
    }

    @Override
    public void onTick() {
        this.mob.getLookHelper().lookAt(this.targetPlayer.posX, this.targetPlayer.posY + this.targetPlayer.getEyeHeight(), this.targetPlayer.posZ, 10.0F, this.mob.getVerticalFaceSpeed());
        --this.timer;
    }

    private boolean isValidTarget(EntityPlayer player) {
        ItemStack heldItem = player.inventory.getCurrentItem();
        // An empty hand is never valid, and a bone counts only for an untamed mob.
        return heldItem == null ? false : (!this.mob.isTamed() && heldItem.getItem() == Items.BONE ? true : this.mob.isBreedingItem(heldItem));
    }
}
