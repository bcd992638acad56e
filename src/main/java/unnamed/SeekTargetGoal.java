/*
 * A timed action that works by day on a 1-in-8000 roll. It picks the nearest VillagerEntity2 in a
 * box around the owner, then keeps the owner looking at it with interacting set for 400 ticks. It
 * clears both the flag and the target when disabled.
 */
package unnamed;

public class SeekTargetGoal extends TimedAction {
   private HoldingEntity owner;
   private VillagerEntity2 target;
   private int timer;

   public SeekTargetGoal(HoldingEntity owner) {
      this.owner = owner;
      this.setMutexBits(3);
   }

   @Override
   public boolean checkCondition() {
      if (!this.owner.world.isDaytime()) {
         return false;
      } else if (this.owner.getRNG().nextInt(8000) != 0) {
         return false;
      } else {
         // The search box is the owner's bounding box grown by 6 on x and z and by 2 on y.
         this.target = (VillagerEntity2)this.owner.world.findNearestEntityWithinAABB(VillagerEntity2.class, this.owner.getBoundingBox().expand(6.0D, 2.0D, 6.0D), this.owner);
         if (this.target != null) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public boolean isActive() {
      if (this.timer > 0) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void onEnable() {
      // onTick lowers the timer once per call, so isActive turns false after 400 calls.
      this.timer = 400;
      this.owner.setInteracting(true);
   }

   @Override
   public void onDisable() {
      this.owner.setInteracting(false);
      this.target = null;
   }

   @Override
   public void onTick() {
      this.owner.getLookHelper().lookAt(this.target, 30.0F, 30.0F);
      --this.timer;
   }
}
