/*
 * Makes a creature follow whoever holds its leash, as long as the holder is in the same world.
 * Each AI update while leashed, the home area is re-centred on the holder with radius 5, avoidTask
 * is added once, and the creature walks toward the holder and is pulled back when the leash is
 * stretched. The leash breaks beyond 10 blocks. Once the creature is unleashed, the task is
 * removed, water avoidance is restored and the home area is cleared. A home distance of -1 marks
 * that no home area is set.
 */
package unnamed;

import java.util.UUID;

public abstract class FleeingCreature extends CreatureEntity {
   public static final UUID FLEEING_SPEED_ID = UUID.fromString("E199AD21-BA8A-4C53-8D13-6182D5C69D3A");
   public static final AttributeModifier FLEEING_SPEED_MODIFIER = (new AttributeModifier(FLEEING_SPEED_ID, "Fleeing speed bonus", 2.0D, 2)).setSaved(false);
   private BlockPos homePosition = BlockPos.ORIGIN;
   /**
    * The value -1 means no home area is set, and isWithinHomeRange is then true for every
    * position.
    */
   private float homeDistance = -1.0F;
   private TimedAction avoidTask = new AvoidEntityGoal(this, 1.0D);
   /**
    * True while avoidTask is in the task list, so the task is added only once per leash and
    * removed only once after release.
    */
   private boolean avoiding;

   public FleeingCreature(World worldIn) {
      super(worldIn);
   }

   /**
    * Returns 0 here, which passes the ">= 0" test in canSpawnHere; a subclass returning a negative
    * weight blocks spawning at that spot.
    */
   public float getBlockPathWeight(BlockPos pos) {
      return 0.0F;
   }

   @Override
   public boolean canSpawnHere() {
      return super.canSpawnHere() && this.getBlockPathWeight(new BlockPos(this.posX, this.getBoundingBox().minY, this.posZ)) >= 0.0F;
   }

   public boolean hasPath() {
      return !this.navigator.noPath();
   }

   public boolean isWithinHomeRangeOfSelf() {
      return this.isWithinHomeRange(new BlockPos(this));
   }

   public boolean isWithinHomeRange(BlockPos pos) {
      // a distance of -1 means no area is set
      return this.homeDistance == -1.0F?true:this.homePosition.distanceSq(pos) < (double)(this.homeDistance * this.homeDistance);
   }

   public void setHomeArea(BlockPos pos, int distance) {
      this.homePosition = pos;
      this.homeDistance = (float)distance;
   }

   public BlockPos getHomePosition() {
      return this.homePosition;
   }

   public float getHomeDistance() {
      return this.homeDistance;
   }

   public void clearHomeArea() {
      this.homeDistance = -1.0F;
   }

   public boolean hasHomeArea() {
      return this.homeDistance != -1.0F?true:false;
   }

   @Override
   protected void updateAITasks() {
      super.updateAITasks();
      if(this.isLeashed() && this.getLeashHolder() != null && this.getLeashHolder().world == this.world) {
         Entity holder = this.getLeashHolder();
         // The home is rebuilt every tick from the holder's coordinates truncated to int, so it
         // moves along with the holder.
         this.setHomeArea(new BlockPos((int)holder.posX, (int)holder.posY, (int)holder.posZ), 5);
         float distance = this.getDistance(holder);
         // A sitting tameable creature only checks for the break distance and then returns, so it
         // neither follows nor is pulled.
         if(this instanceof TameableEntity && ((TameableEntity)this).isSitting()) {
            if(distance > 10.0F) {
               this.clearLeashed(true, true);
            }

            return;
         }

         if(!this.avoiding) {
            this.tasks.addTask(2, this.avoidTask);
            // Water avoidance stays off for the whole time the creature is leashed and is switched
            // back on in the release branch.
            if(this.getNavigator() instanceof GroundPathNavigator) {
               ((GroundPathNavigator)this.getNavigator()).setAvoidsWater(false);
            }

            this.avoiding = true;
         }

         this.onFleeTick(distance);
         if(distance > 4.0F) {
            this.getNavigator().moveTo(holder, 1.0D);
         }

         // pull towards the leash holder when stretched too far
         if(distance > 6.0F) {
            // Each pull component is a unit-vector part squared with its sign kept, times 0.4. A
            // holder straight along +x gives pullX 1, adding 0.4 to motionX; an even x/z diagonal
            // gives about 0.707 per axis, adding about 0.2 to each.
            double pullX = (holder.posX - this.posX) / (double)distance;
            double pullY = (holder.posY - this.posY) / (double)distance;
            double pullZ = (holder.posZ - this.posZ) / (double)distance;
            this.motionX += pullX * Math.abs(pullX) * 0.4D;
            this.motionY += pullY * Math.abs(pullY) * 0.4D;
            this.motionZ += pullZ * Math.abs(pullZ) * 0.4D;
         }

         if(distance > 10.0F) {
            this.clearLeashed(true, true);
         }
      } else if(!this.isLeashed() && this.avoiding) {
         this.avoiding = false;
         this.tasks.removeTask(this.avoidTask);
         if(this.getNavigator() instanceof GroundPathNavigator) {
            ((GroundPathNavigator)this.getNavigator()).setAvoidsWater(true);
         }

         // Only the distance is reset to -1; homePosition keeps its last value.
         this.clearHomeArea();
      }

   }

   /**
    * Empty hook, called every leashed tick before the follow and pull steps, with the current
    * distance to the holder.
    */
   protected void onFleeTick(float distance) {
   }
}
