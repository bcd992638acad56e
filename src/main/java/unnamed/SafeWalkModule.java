package unnamed;

/**
 * Carries whether the player should be kept from walking off the edge of blocks.
 */
public class SafeWalkModule extends CancellableEvent {
   
   private boolean safeWalk;
   
   public SafeWalkModule(boolean shouldWalkSafely) {
      this.safeWalk = shouldWalkSafely;
   }
   
   public boolean getSafeWalk() {
      return this.safeWalk;
   }
   
   public void setSafeWalk(boolean shouldWalkSafely) {
      this.safeWalk = shouldWalkSafely;
   }
   
}
