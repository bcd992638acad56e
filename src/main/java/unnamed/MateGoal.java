/*
 * Breeds an animal with the nearest compatible animal of its exact class within 8 blocks, as long
 * as it is in love. checkCondition picks and stores the partner. Each tick the animal looks at the
 * partner, walks to it and counts up. Breeding happens on the tick the count reaches 60 if the
 * pair is then within 3 blocks. The run continues only while the partner is alive, in love and
 * under 60 ticks.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class MateGoal extends TimedAction {
   private AnimalEntity animal;
   World world;
   private AnimalEntity mate;
   int ticks;
   double moveSpeed;

   public MateGoal(AnimalEntity animal, double speed) {
      this.animal = animal;
      this.world = animal.world;
      this.moveSpeed = speed;
      this.setMutexBits(3);
   }

   @Override
   public boolean checkCondition() {
      if (!this.animal.isInLove()) {
         return false;
      } else {
         this.mate = this.findNearbyMate();
         // The stored mate is what isActive and onTick dereference, so they depend on a successful
         // checkCondition having run first.
         return this.mate != null?true:false;
      }
   }

   @Override
   public boolean isActive() {
      return this.mate.isAlive() && this.mate.isInLove() && this.ticks < 60?true:false;
   }

   @Override
   public void onDisable() {
      this.mate = null;
      // Clearing both fields makes the next run search again and count from zero.
      this.ticks = 0;
   }

   @Override
   public void onTick() {
      this.animal.getLookHelper().lookAt(this.mate, 10.0F, (float)this.animal.getVerticalFaceSpeed());
      this.animal.getNavigator().moveTo(this.mate, this.moveSpeed);
      ++this.ticks;
      // breed once the pair has spent 60 ticks together and is within 3 blocks
      if (this.ticks >= 60 && this.animal.getDistanceSqToEntity(this.mate) < 9.0D) {
         // If the pair is still 3 or more blocks apart at tick 60, no breeding happens, and
         // isActive fails from then on because ticks is no longer below 60.
         this.breed();
      }

   }

   private AnimalEntity findNearbyMate() {
      float range = 8.0F;
      // The search box extends 8 blocks on each axis and includes the animal itself; canMateWith
      // decides which entries qualify.
      List candidates = this.world.getEntitiesWithinAABB(this.animal.getClass(), this.animal.getBoundingBox().expand((double)range, (double)range, (double)range));
      // Starting at the largest double means the first eligible candidate is always taken; the
      // strict "<" keeps the earlier one when two are equally close.
      double closestDistance = 1.7976931348623157E308D;
      AnimalEntity closest = null;
      Iterator iterator = candidates.iterator();

      while(iterator.hasNext()) {
         AnimalEntity candidate = (AnimalEntity)iterator.next();
         if(this.animal.canMateWith(candidate) && this.animal.getDistanceSqToEntity(candidate) < closestDistance) {
            closest = candidate;
            closestDistance = this.animal.getDistanceSqToEntity(candidate);
         }
      }

      return closest;
   }

   private void breed() {
      AgeableEntity child = this.animal.createChild(this.mate);
      // A null child leaves both parents in love and their ages unchanged.
      if (child != null) {
         // The stat goes to the player linked to this animal, or to the partner's player if this
         // one has none.
         EntityPlayer player = this.animal.getPlayerInLove();
         if (player == null && this.mate.getPlayerInLove() != null) {
            player = this.mate.getPlayerInLove();
         }

         if (player != null) {
            player.addStat(StatList.animalsBred);
            if(this.animal instanceof PassiveEntity) {
               player.addStat(Achievements.breedAnimal);
            }
         }

         this.animal.setGrowingAge(6000);
         this.mate.setGrowingAge(6000);
         this.animal.resetInLove();
         this.mate.resetInLove();
         child.setGrowingAge(-24000);
         child.setLocationAndAngles(this.animal.posX, this.animal.posY, this.animal.posZ, 0.0F, 0.0F);
         this.world.spawnEntity(child);
         Random random = this.animal.getRNG();

         for(int i = 0; i < 7; ++i) {
            double velocityX = random.nextGaussian() * 0.02D;
            double velocityY = random.nextGaussian() * 0.02D;
            double velocityZ = random.nextGaussian() * 0.02D;
            // Each heart lands within one body width of the animal on x and z, and between 0.5 and
            // 0.5 plus its height above its feet.
            this.world.spawnParticle(EnumParticleTypes.HEART, this.animal.posX + (double)(random.nextFloat() * this.animal.width * 2.0F) - (double)this.animal.width, this.animal.posY + 0.5D + (double)(random.nextFloat() * this.animal.height), this.animal.posZ + (double)(random.nextFloat() * this.animal.width * 2.0F) - (double)this.animal.width, velocityX, velocityY, velocityZ, new int[0]);
         }

         if (this.world.getGameRules().getBoolean("doMobLoot")) {
            // nextInt(7) yields 0 to 6, so the orb holds 1 to 7 experience.
            this.world.spawnEntity(new ExperienceOrb(this.world, this.animal.posX, this.animal.posY, this.animal.posZ, random.nextInt(7) + 1));
         }
      }

   }
}
