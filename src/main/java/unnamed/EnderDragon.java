/*
 * Flies a seven-part boss creature. On each living tick on the server it steers toward a point or
 * a chosen player and moves. Each tick it records its yaw and height in a 64-slot ring buffer,
 * then lays the head, body, wings and three tail segments out from that history. On the server the
 * wings fling nearby living entities, the head strikes them, and the head and body boxes break
 * blocks. attackEntityFromPart funnels damage into attackDragonFrom, while direct hits on the main
 * entity are mostly dropped. A nearby crystal heals it, and after death onDeathUpdate runs a
 * 200-tick sequence that spawns experience and builds an exit portal.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EnderDragon extends CreatureEntity implements IEntityMultiPart, IBossEntity, IMonster {
   public double targetX;
   public double targetY;
   public double targetZ;
   /**
    * Ring buffer of past states: slot [0] holds yaw and [1] holds posY. Slots are addressed with
    * "& 63", which only wraps correctly while the length stays 64.
    */
   public double[][] positionHistory = new double[64][3];
   /**
    * -1 marks an empty buffer. The first live update fills every slot with the current yaw and
    * height, then advances this to 0.
    */
   public int historyIndex = -1;
   /**
    * Same objects as the named part fields, in head, body, tail1-3, left wing, right wing order.
    */
   public EnderDragonPart[] dragonParts;
   public EnderDragonPart head;
   public EnderDragonPart body;
   public EnderDragonPart tail1;
   public EnderDragonPart tail2;
   public EnderDragonPart tail3;
   public EnderDragonPart leftWing;
   public EnderDragonPart rightWing;
   public float prevWingPhase;
   public float wingPhase;
   /**
    * When true, the next server tick calls pickNewTarget, which clears it again.
    */
   public boolean forceNewTarget;
   /**
    * Recomputed on each server tick from the head and body boxes. While true, the wing phase
    * advances at half rate and the move step is scaled by 0.8.
    */
   public boolean hitUnbreakable;
   /**
    * When non-null, targetX and targetZ are copied from this entity every server tick, so the
    * dragon chases it until a new target is picked.
    */
   private Entity targetEntity;
   /**
    * Counts onDeathUpdate calls, and every stage of the death sequence is keyed to it.
    */
   public int deathTicks;
   /**
    * Link refreshed by updateCrystalLink. It heals the dragon while the crystal lives and costs 10
    * damage to the head once it dies.
    */
   public EnderCrystal nearestCrystal;

   public EnderDragon(World worldIn) {
      super(worldIn);
      // Each part is assigned to its named field and placed in the array in one expression, so
      // both refer to the same objects.
      this.dragonParts = new EnderDragonPart[]{
         this.head = new EnderDragonPart(this, "head", 6.0F, 6.0F),
         this.body = new EnderDragonPart(this, "body", 8.0F, 8.0F),
         this.tail1 = new EnderDragonPart(this, "tail", 4.0F, 4.0F),
         this.tail2 = new EnderDragonPart(this, "tail", 4.0F, 4.0F),
         this.tail3 = new EnderDragonPart(this, "tail", 4.0F, 4.0F),
         this.leftWing = new EnderDragonPart(this, "wing", 4.0F, 4.0F),
         this.rightWing = new EnderDragonPart(this, "wing", 4.0F, 4.0F)
         }
         ;
      this.setHealth(this.getMaxHealth());
      this.setSize(16.0F, 8.0F);
      this.isImmuneToFire = true;
      this.persistenceRequired = true;
      // targetX and targetZ start at 0, so the first steering goal is a point 100 high above the
      // origin until a new target is picked.
      this.targetY = 100.0;
      this.ignoreFrustumCheck = true;
   }

   @Override
   protected void applyEntityAttributes() {
      super.applyEntityAttributes();
      this.getEntityAttribute(Attributes.MAX_HEALTH).setBaseValue(200.0);
   }

   @Override
   protected void entityInit() {
      super.entityInit();
   }

   /**
    * Interpolates between the history slot offset ticks back and the slot one tick older,
    * returning yaw, height and slot [2].
    */
   public double[] getInterpolatedHistory(int offset, float partialTicks) {
      if (this.getHealth() <= 0.0F) {
         partialTicks = 0.0F;
      }

      // After this inversion, partialTicks 1 yields exactly the newer slot and 0 yields the older
      // one. A dead dragon is forced to 0, so it always reads the older slot.
      partialTicks = 1.0F - partialTicks;
      // Negative indices wrap through the mask. For example, historyIndex 2 and offset 5 give 2-5
      // = -3, which becomes 61, and the older slot is 60.
      int index0 = this.historyIndex - offset * 1 & 63;
      int index1 = this.historyIndex - offset * 1 - 1 & 63;
      double[] result = new double[3];
      double base = this.positionHistory[index0][0];
      // Yaw is blended along the short way round. From 170 to -170 the wrapped delta is 20, not
      // -340, so the result never swings through 0.
      double delta = MathHelper.wrapDegreesDouble(this.positionHistory[index1][0] - base);
      result[0] = base + delta * (double)partialTicks;
      base = this.positionHistory[index0][1];
      delta = this.positionHistory[index1][1] - base;
      result[1] = base + delta * (double)partialTicks;
      base = this.positionHistory[index0][2];
      delta = this.positionHistory[index1][2] - base;
      result[2] = base + delta * (double)partialTicks;
      return result;
   }

   @Override
   public void onLivingUpdate() {
      float flapSpeed;
      float cosWing;
      float prevCosWing;
      float flapCopy;
      EnderDragonPart part;
      // Client side only. Cosine of the phase crosses -0.3 upward once per full cycle of
      // wingPhase, so one wing sound plays per flap.
      if (this.world.isRemote) {
         cosWing = MathHelper.cos(this.wingPhase * (float) Math.PI * 2.0F);
         prevCosWing = MathHelper.cos(this.prevWingPhase * (float) Math.PI * 2.0F);
         if (prevCosWing <= -0.3F && cosWing >= -0.3F && !this.isSilent()) {
            this.world.playSound(
               this.posX, this.posY, this.posZ, "mob.enderdragon.wings", 5.0F, 0.8F + this.rand.nextFloat() * 0.3F, false
            );
         }
      }

      this.prevWingPhase = this.wingPhase;
      // A dead dragon only emits explosion particles here. Movement, history and part layout all
      // stop, and onDeathUpdate takes over.
      if (this.getHealth() <= 0.0F) {
         float offsetX = (this.rand.nextFloat() - 0.5F) * 8.0F;
         float offsetY = (this.rand.nextFloat() - 0.5F) * 4.0F;
         float offsetZ = (this.rand.nextFloat() - 0.5F) * 8.0F;
         this.world.spawnParticle(EnumParticleTypes.EXPLOSION_LARGE, this.posX + offsetX, this.posY + 2.0 + offsetY, this.posZ + offsetZ, 0.0, 0.0, 0.0);
      } else {
         this.updateCrystalLink();
         // Flap rate is 0.2 / (10 x horizontal speed + 1), doubled per unit of upward motion. At
         // rest it is 0.2 per tick, a full flap every 5 ticks. At speed 0.5 it falls to about
         // 0.033.
         cosWing = 0.2F / (MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ) * 10.0F + 1.0F);
         flapSpeed = cosWing * (float)Math.pow(2.0, this.motionY);
         if (this.hitUnbreakable) {
            this.wingPhase = this.wingPhase + flapSpeed * 0.5F;
         } else {
            this.wingPhase = this.wingPhase + flapSpeed;
         }

         // Wrapping before recording keeps every stored yaw within one turn, which the later
         // wrapped differences rely on.
         this.rotationYaw = MathHelper.wrapDegrees(this.rotationYaw);

         int index;
         // Fill the whole ring buffer on the first update
         if (this.historyIndex < 0) {
            for (index = 0; index < this.positionHistory.length; index++) {
               this.positionHistory[index][0] = this.rotationYaw;
               this.positionHistory[index][1] = this.posY;
            }
         }

         // The index is advanced before writing, so historyIndex always names the newest slot and
         // offset 0 reads the current state.
         if (++this.historyIndex == this.positionHistory.length) {
            this.historyIndex = 0;
         }

         this.positionHistory[this.historyIndex][0] = this.rotationYaw;
         this.positionHistory[this.historyIndex][1] = this.posY;
         double interpX;
         double interpY;
         double interpZ;
         double interpYawDelta;
         double dx;
         double dy;
         double dz;
         double distSq;
         double yTargetOffset;
         if (this.world.isRemote) {
            // The entity covers 1/steps of the remaining gap toward the server-sent position, so
            // it lands exactly when steps reach 0. For example, 3 steps and 6 blocks give a
            // 2-block move.
            if (this.interpolationSteps > 0) {
               interpX = this.posX + (this.interpTargetX - this.posX) / this.interpolationSteps;
               interpY = this.posY + (this.interpTargetY - this.posY) / this.interpolationSteps;
               interpZ = this.posZ + (this.interpTargetZ - this.posZ) / this.interpolationSteps;
               interpYawDelta = MathHelper.wrapDegreesDouble(this.interpTargetYaw - (double)this.rotationYaw);
               this.rotationYaw = (float)(this.rotationYaw + interpYawDelta / this.interpolationSteps);
               this.rotationPitch = (float)(this.rotationPitch + (this.interpTargetPitch - this.rotationPitch) / this.interpolationSteps);
               this.interpolationSteps--;
               this.setPosition(interpX, interpY, interpZ);
               this.setRotation(this.rotationYaw, this.rotationPitch);
            }
         } else {
            // These deltas are taken before the target is refreshed below, and the same values
            // feed the distance test and the steering.
            dx = this.targetX - this.posX;
            dy = this.targetY - this.posY;
            dz = this.targetZ - this.posZ;
            distSq = dx * dx + dy * dy + dz * dz;
            if (this.targetEntity != null) {
               this.targetX = this.targetEntity.posX;
               this.targetZ = this.targetEntity.posZ;
               double tdx = this.targetX - this.posX;
               double tdz = this.targetZ - this.posZ;
               double horizDist = Math.sqrt(tdx * tdx + tdz * tdz);
               // Aim height above the target's feet is 0.4 + horizontal distance / 80 - 1, capped
               // at 10. At 48 blocks this is 0, so it dives at the feet. At 80 blocks it is 0.4,
               // and the cap is reached at 848 blocks.
               yTargetOffset = 0.4000000059604645 + horizDist / 80.0 - 1.0;
               if (yTargetOffset > 10.0) {
                  yTargetOffset = 10.0;
               }

               this.targetY = this.targetEntity.getBoundingBox().minY + yTargetOffset;
            } else {
               // With no entity, the point drifts by Gaussian steps with a standard deviation of 2
               // blocks per axis each tick.
               this.targetX = this.targetX + this.rand.nextGaussian() * 2.0;
               this.targetZ = this.targetZ + this.rand.nextGaussian() * 2.0;
            }

            // A new target is picked when forced, when closer than 10 blocks (100 = 10 squared),
            // farther than 150 blocks (22500 = 150 squared), or after any collision.
            if (this.forceNewTarget || distSq < 100.0 || distSq > 22500.0 || this.isCollidedHorizontally || this.isCollidedVertically) {
               this.pickNewTarget();
            }

            // dy becomes the climb slope, rise over horizontal distance. It is clamped to plus or
            // minus 0.6, so vertical motion gains at most 0.06 per tick.
            dy = dy / (double)MathHelper.sqrt(dx * dx + dz * dz);
            float maxTurn = 0.6F;
            dy = MathHelper.clamp(dy, -(double)maxTurn, (double)maxTurn);
            this.motionY = this.motionY + dy * 0.1F;
            this.rotationYaw = MathHelper.wrapDegrees(this.rotationYaw);
            // This is the yaw that faces the target. The wrapped difference is clamped to plus or
            // minus 50 degrees so a target behind does not demand a larger pull.
            double yawTarget = 180.0 - Math.atan2(dx, dz) * 180.0 / Math.PI;
            double yawDelta = MathHelper.wrapDegreesDouble(yawTarget - (double)this.rotationYaw);
            if (yawDelta > 50.0) {
               yawDelta = 50.0;
            }

            if (yawDelta < -50.0) {
               yawDelta = -50.0;
            }

            Vec3 toTarget = new Vec3(this.targetX - this.posX, this.targetY - this.posY, this.targetZ - this.posZ).normalize();
            double dirZ = -MathHelper.cos(this.rotationYaw * (float) Math.PI / 180.0F);
            Vec3 facing = new Vec3(MathHelper.sin(this.rotationYaw * (float) Math.PI / 180.0F), this.motionY, dirZ).normalize();
            // Maps alignment to thrust weight: facing the target directly (dot 1) gives 1, dot
            // -0.5 gives 0, and anything further behind is clamped to 0.
            float turnFactor = ((float)facing.dotProduct(toTarget) + 0.5F) / 1.5F;
            if (turnFactor < 0.0F) {
               turnFactor = 0.0F;
            }

            // Turning decays by 20% per tick, so yaw settles once yawDelta shrinks.
            this.yawVelocity = this.yawVelocity * 0.8F;
            float speedScale = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ) * 1.0F + 1.0F;
            double speedFactorD = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ) * 1.0 + 1.0;
            if (speedFactorD > 40.0) {
               speedFactorD = 40.0;
            }

            // Turn acceleration is divided by (1 + horizontal speed) twice, once through each
            // factor. At rest a 50 degree error adds 35, which becomes 3.5 degrees of yaw this
            // tick. At speed 1 it adds only 8.75.
            this.yawVelocity = (float)(this.yawVelocity + yawDelta * (0.7F / speedFactorD / speedScale));
            this.rotationYaw = this.rotationYaw + this.yawVelocity * 0.1F;
            // accel is 1 at rest and 0.5 at horizontal speed 2. Thrust is 0.06 x (turnFactor x
            // accel + 1 - accel), so a stationary dragon facing away gets no push, while at speed
            // 2 it still gets 0.03.
            float accel = (float)(2.0 / (speedFactorD + 1.0));
            float flapFactor = 0.06F;
            this.moveRelative(0.0F, -1.0F, flapFactor * (turnFactor * accel + (1.0F - accel)));
            if (this.hitUnbreakable) {
               // The dragon moves by its motion, at 0.8 of it while hitUnbreakable is set. The
               // damping below then slows it.
               this.moveEntity(this.motionX * 0.8F, this.motionY * 0.8F, this.motionZ * 0.8F);
            } else {
               this.moveEntity(this.motionX, this.motionY, this.motionZ);
            }

            Vec3 motionDir = new Vec3(this.motionX, this.motionY, this.motionZ).normalize();
            // Horizontal damping ranges from 0.8 when moving opposite the facing to 0.95 when
            // moving along it. Vertical motion always keeps 0.91.
            float motionDot = ((float)motionDir.dotProduct(facing) + 1.0F) / 2.0F;
            float motionDot2 = 0.8F + 0.15F * motionDot;
            this.motionX = this.motionX * motionDot2;
            this.motionZ = this.motionZ * motionDot2;
            this.motionY = this.motionY * 0.91F;
         }

         this.renderYawOffset = this.rotationYaw;
         // flapCopy and flapSpeed are reused here only as scratch values. Every part size is
         // reapplied each tick: head 3 by 3, tails 2 by 2, body 5 wide and 3 high, left wing 4
         // wide and 2 high, right wing 4 wide and 3 high.
         flapCopy = 3.0F;
         flapSpeed = 3.0F;
         this.head.height = flapCopy;
         this.head.width = flapSpeed;
         flapCopy = 2.0F;
         flapSpeed = 2.0F;
         this.tail1.height = flapCopy;
         this.tail1.width = flapSpeed;
         flapCopy = 2.0F;
         flapSpeed = 2.0F;
         this.tail2.height = flapCopy;
         this.tail2.width = flapSpeed;
         flapCopy = 2.0F;
         flapSpeed = 2.0F;
         this.tail3.height = flapCopy;
         this.tail3.width = flapSpeed;
         flapCopy = 3.0F;
         flapSpeed = 5.0F;
         this.body.height = flapCopy;
         this.body.width = flapSpeed;
         flapCopy = 2.0F;
         flapSpeed = 4.0F;
         this.leftWing.height = flapCopy;
         this.leftWing.width = flapSpeed;
         flapCopy = 3.0F;
         flapSpeed = 4.0F;
         this.rightWing.height = flapCopy;
         this.rightWing.width = flapSpeed;
         // Pitch is 10 degrees per block of height gained between 10 and 5 ticks ago. A 1 block
         // climb gives cos 0.985 and -sin -0.174, which shorten the head and tail reach and tilt
         // them vertically.
         dy = this.getInterpolatedHistory(5, 1.0F)[1] - this.getInterpolatedHistory(10, 1.0F)[1];
         flapCopy = (float)dy * 10.0F / 180.0F * (float) Math.PI;
         flapSpeed = MathHelper.cos(flapCopy);
         float flapSpeed2 = -MathHelper.sin(flapCopy);
         float yawRad = this.rotationYaw * (float) Math.PI / 180.0F;
         float sinYaw = MathHelper.sin(yawRad);
         float cosYaw = MathHelper.cos(yawRad);
         this.body.saveLastPosition();
         // The body sits 0.5 ahead along the facing, and the wings sit 4.5 to each side, 2 above
         // the origin.
         this.body.setPositionAndRotation(this.posX + sinYaw * 0.5F, this.posY, this.posZ - cosYaw * 0.5F, 0.0F, 0.0F);
         this.leftWing.saveLastPosition();
         this.leftWing.setPositionAndRotation(this.posX + cosYaw * 4.5F, this.posY + 2.0, this.posZ + sinYaw * 4.5F, 0.0F, 0.0F);
         this.rightWing.saveLastPosition();
         this.rightWing.setPositionAndRotation(this.posX - cosYaw * 4.5F, this.posY + 2.0, this.posZ - sinYaw * 4.5F, 0.0F, 0.0F);
         // Wing and head strikes run only on the server and only while hurtTime is 0. The wing
         // boxes are widened by 4 horizontally and 2 vertically, then lowered 2.
         if (!this.world.isRemote && this.hurtTime == 0) {
            this.knockbackEntities(
               this.world.getEntitiesInAABBExcluding(this, this.leftWing.getBoundingBox().expand(4.0, 2.0, 4.0).shift(0.0, -2.0, 0.0))
            );
            this.knockbackEntities(
               this.world.getEntitiesInAABBExcluding(this, this.rightWing.getBoundingBox().expand(4.0, 2.0, 4.0).shift(0.0, -2.0, 0.0))
            );
            this.attackEntities(this.world.getEntitiesInAABBExcluding(this, this.head.getBoundingBox().expand(1.0, 1.0, 1.0)));
         }

         double[] pos5 = this.getInterpolatedHistory(5, 1.0F);
         double[] pos0 = this.getInterpolatedHistory(0, 1.0F);
         // The head lags the facing by yawVelocity x 0.01 radians, so it trails during turns. It
         // is set 5.5 ahead and raised by the height change over the last 5 ticks.
         float sinRoll = MathHelper.sin(this.rotationYaw * (float) Math.PI / 180.0F - this.yawVelocity * 0.01F);
         float cosRoll = MathHelper.cos(this.rotationYaw * (float) Math.PI / 180.0F - this.yawVelocity * 0.01F);
         this.head.saveLastPosition();
         this.head.setPositionAndRotation(
            this.posX + sinRoll * 5.5F * flapSpeed, this.posY + (pos0[1] - pos5[1]) * 1.0 + flapSpeed2 * 5.5F, this.posZ - cosRoll * 5.5F * flapSpeed, 0.0F, 0.0F
         );

         // Tail segments read history 12, 14 and 16 ticks back. Each segment's angle adds how far
         // the old yaw differs from the yaw 5 ticks ago, so the tail curves along the recent path,
         // at distances of 2, 4 and 6 plus 1.5.
         for (index = 0; index < 3; index++) {
            part = null;
            if (index == 0) {
               part = this.tail1;
            }

            if (index == 1) {
               part = this.tail2;
            }

            if (index == 2) {
               part = this.tail3;
            }

            double[] segPos = this.getInterpolatedHistory(12 + index * 2, 1.0F);
            float segAngle = this.rotationYaw * (float) Math.PI / 180.0F + this.wrapDegreesFloat(segPos[0] - pos5[0]) * (float) Math.PI / 180.0F * 1.0F;
            float segSin = MathHelper.sin(segAngle);
            float segCos = MathHelper.cos(segAngle);
            float segLength = 1.5F;
            float segOffset = (index + 1) * 2.0F;
            part.saveLastPosition();
            part.setPositionAndRotation(
               this.posX - (sinYaw * segLength + segSin * segOffset) * flapSpeed,
               this.posY + (segPos[1] - pos5[1]) * 1.0 - (segOffset + segLength) * flapSpeed2 + 1.5,
               this.posZ + (cosYaw * segLength + segCos * segOffset) * flapSpeed,
               0.0F,
               0.0F
            );
         }

         if (!this.world.isRemote) {
            // The non-short-circuit "|" makes sure the body box is cleared even when the head box
            // reports an unbreakable block.
            this.hitUnbreakable = this.destroyBlocksInBox(this.head.getBoundingBox()) | this.destroyBlocksInBox(this.body.getBoundingBox());
         }
      }
   }

   /**
    * While linked to a live crystal, the dragon heals 1 health every 10 ticks up to the maximum. A
    * dead crystal deals 10 damage to the head on the server and drops the link. About 1 tick in 10
    * it rescans a 32-block box, and an empty result clears the link.
    */
   private void updateCrystalLink() {
      if (this.nearestCrystal != null) {
         if (this.nearestCrystal.isDead) {
            if (!this.world.isRemote) {
               this.attackEntityFromPart(this.head, DamageSource.causeExplosionDamage(null), 10.0F);
            }

            this.nearestCrystal = null;
         } else if (this.ticksExisted % 10 == 0 && this.getHealth() < this.getMaxHealth()) {
            this.setHealth(this.getHealth() + 1.0F);
         }
      }

      if (this.rand.nextInt(10) == 0) {
         float range = 32.0F;
         List<EnderCrystal> nearbyCrystals = this.world
            .getEntitiesWithinAABB(EnderCrystal.class, this.getBoundingBox().expand((double)range, (double)range, (double)range));
         EnderCrystal nearest = null;
         double nearestDist = Double.MAX_VALUE;

         for (EnderCrystal crystal : nearbyCrystals) {
            double dist = crystal.getDistanceSqToEntity(this);
            if (dist < nearestDist) {
               nearestDist = dist;
               nearest = crystal;
            }
         }

         this.nearestCrystal = nearest;
      }
   }

   /**
    * Pushes living entities horizontally away from the body centre at 4 / distance, plus 0.2
    * upward. At 2 blocks the speed is 2, and at 8 blocks it is 0.5.
    */
   private void knockbackEntities(List entities) {
      double centerX = (this.body.getBoundingBox().minX + this.body.getBoundingBox().maxX) / 2.0;
      double centerZ = (this.body.getBoundingBox().minZ + this.body.getBoundingBox().maxZ) / 2.0;

      for (Object obj : entities) {
         if (obj instanceof EntityLivingBase) {
            Entity entity = (Entity)obj;
            double dx = entity.posX - centerX;
            double dz = entity.posZ - centerZ;
            double distSq = dx * dx + dz * dz;
            entity.setVelocity(dx / distSq * 4.0, 0.2F, dz / distSq * 4.0);
         }
      }
   }

   /**
    * Each living entity in the box takes 10 mob damage from the dragon and is knocked back from
    * it.
    */
   private void attackEntities(List entities) {
      for (int index = 0; index < entities.size(); index++) {
         Entity entity = (Entity)entities.get(index);
         if (entity instanceof EntityLivingBase) {
            entity.attackEntityFrom(DamageSource.causeMobDamage(this), 10.0F);
            this.knockback(this, entity);
         }
      }
   }

   /**
    * Creative players are removed from a copy of the player list. With a 50% chance a random
    * remaining player becomes the target, and its position is read on later ticks.
    */
   private void pickNewTarget() {
      this.forceNewTarget = false;
      ArrayList<EntityPlayer> players = Lists.newArrayList(this.world.playerEntities);
      Iterator<EntityPlayer> it = players.iterator();

      while (it.hasNext()) {
         if (it.next().isCreative()) {
            it.remove();
         }
      }

      if (this.rand.nextInt(2) == 0 && !players.isEmpty()) {
         this.targetEntity = (Entity)players.get(this.rand.nextInt(players.size()));
      } else {
         // Otherwise it draws a point within 60 blocks of the origin on X and Z, at height 70 to
         // 120, redrawing until the point is more than 10 blocks from the dragon.
         boolean farEnough;
         do {
            this.targetX = 0.0;
            this.targetY = 70.0F + this.rand.nextFloat() * 50.0F;
            this.targetZ = 0.0;
            this.targetX += this.rand.nextFloat() * 120.0F - 60.0F;
            this.targetZ += this.rand.nextFloat() * 120.0F - 60.0F;
            double dx = this.posX - this.targetX;
            double dy = this.posY - this.targetY;
            double dz = this.posZ - this.targetZ;
            farEnough = dx * dx + dy * dy + dz * dz > 100.0;
         } while (!farEnough);

         this.targetEntity = null;
      }
   }

   private float wrapDegreesFloat(double angle) {
      return (float)MathHelper.wrapDegreesDouble(angle);
   }

   /**
    * Returns true if the box touched a protected block or mob griefing is off.
    */
   private boolean destroyBlocksInBox(AxisAlignedBox box) {
      int minX = MathHelper.floorDouble(box.minX);
      int minY = MathHelper.floorDouble(box.minY);
      int minZ = MathHelper.floorDouble(box.minZ);
      int maxX = MathHelper.floorDouble(box.maxX);
      int maxY = MathHelper.floorDouble(box.maxY);
      int maxZ = MathHelper.floorDouble(box.maxZ);
      boolean hitUnbreakable = false;
      boolean spawnParticles = false;

      for (int x = minX; x <= maxX; x++) {
         for (int y = minY; y <= maxY; y++) {
            for (int z = minZ; z <= maxZ; z++) {
               Block block = this.world.getBlockState(new BlockPos(x, y, z)).getBlock();
               if (block.getMaterial() != Material.AIR) {
                  // Barrier, obsidian, end stone, bedrock and command blocks are never removed.
                  // With mobGriefing off, every non-air block takes the else branch, so the dragon
                  // is slowed by anything solid.
                  if (block != Blocks.BARRIER && block != Blocks.OBSIDIAN && block != Blocks.END_STONE && block != Blocks.BEDROCK && block != Blocks.COMMAND_BLOCK
                     && this.world.getGameRules().getBoolean("mobGriefing")) {
                     spawnParticles = spawnParticles | this.world.setBlockToAir(new BlockPos(x, y, z));
                  } else {
                     hitUnbreakable = true;
                  }
               }
            }
         }
      }

      // At most one particle is spawned per call, at a random point in the box, and only if some
      // block was actually changed to air.
      if (spawnParticles) {
         double px = box.minX + (box.maxX - box.minX) * this.rand.nextFloat();
         double py = box.minY + (box.maxY - box.minY) * this.rand.nextFloat();
         double pz = box.minZ + (box.maxZ - box.minZ) * this.rand.nextFloat();
         this.world.spawnParticle(EnumParticleTypes.EXPLOSION_LARGE, px, py, pz, 0.0, 0.0, 0.0);
      }

      return hitUnbreakable;
   }

   @Override
   public boolean attackEntityFromPart(EnderDragonPart part, DamageSource source, float damage) {
      if (part != this.head) {
         damage = damage / 4.0F + 1.0F;
      }

      float yawRadians = this.rotationYaw * (float) Math.PI / 180.0F;
      float sinYaw = MathHelper.sin(yawRadians);
      float cosYaw = MathHelper.cos(yawRadians);
      this.targetX = this.posX + sinYaw * 5.0F + (this.rand.nextFloat() - 0.5F) * 2.0F;
      this.targetY = this.posY + this.rand.nextFloat() * 3.0F + 1.0;
      this.targetZ = this.posZ - cosYaw * 5.0F + (this.rand.nextFloat() - 0.5F) * 2.0F;
      this.targetEntity = null;
      if (source.getSourceOfDamage() instanceof EntityPlayer || source.isDifficultyScaled()) {
         this.attackDragonFrom(source, damage);
      }

      return true;
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      // Hits on the main entity are ignored unless thorns are enabled. Part hits reach health
      // through attackDragonFrom instead.
      if (source instanceof EntityDamageSource && ((EntityDamageSource)source).isThornsEnabled()) {
         this.attackDragonFrom(source, amount);
      }

      return false;
   }

   /**
    * The single route into the inherited damage handling, used by both part hits and thorns.
    */
   protected boolean attackDragonFrom(DamageSource source, float amount) {
      return super.attackEntityFrom(source, amount);
   }

   @Override
   public void onKillCommand() {
      this.setDead();
   }

   @Override
   protected void onDeathUpdate() {
      this.deathTicks++;
      // Huge explosion particles appear on ticks 180 through 200, on both client and server.
      if (this.deathTicks >= 180 && this.deathTicks <= 200) {
         float offsetX = (this.rand.nextFloat() - 0.5F) * 8.0F;
         float offsetY = (this.rand.nextFloat() - 0.5F) * 4.0F;
         float offsetZ = (this.rand.nextFloat() - 0.5F) * 8.0F;
         this.world.spawnParticle(EnumParticleTypes.EXPLOSION_HUGE, this.posX + offsetX, this.posY + 2.0 + offsetY, this.posZ + offsetZ, 0.0, 0.0, 0.0);
      }

      if (!this.world.isRemote) {
         // Ticks 155, 160 and so on up to 200 each spawn 1000 experience when doMobLoot is on, 10
         // batches or 10000 in total. The final 2000 at tick 200 ignores the rule.
         if (this.deathTicks > 150 && this.deathTicks % 5 == 0 && this.world.getGameRules().getBoolean("doMobLoot")) {
            int remaining = 1000;

            while (remaining > 0) {
               int orbValue = ExperienceOrb.getXpValue(remaining);
               remaining -= orbValue;
               this.world.spawnEntity(new ExperienceOrb(this.world, this.posX, this.posY, this.posZ, orbValue));
            }
         }

         if (this.deathTicks == 1) {
            this.world.playEvent(1018, new BlockPos(this), 0);
         }
      }

      // The corpse rises 0.1 and spins 20 degrees every tick.
      this.moveEntity(0.0, 0.1F, 0.0);
      this.rotationYaw = this.rotationYaw + 20.0F;
      this.renderYawOffset = this.rotationYaw;
      if (this.deathTicks == 200 && !this.world.isRemote) {
         int remaining = 2000;

         while (remaining > 0) {
            int orbValue = ExperienceOrb.getXpValue(remaining);
            remaining -= orbValue;
            this.world.spawnEntity(new ExperienceOrb(this.world, this.posX, this.posY, this.posZ, orbValue));
         }

         // The portal is built at height 64 under the dragon's final position, before the entity
         // is removed.
         this.buildExitPortal(new BlockPos(this.posX, 64.0, this.posZ));
         this.setDead();
      }
   }

   /**
    * Radii are 3.5 (12.25 = 3.5 squared) and 2.5 (6.25 = 2.5 squared). Layer -1 is a bedrock disc
    * out to 2.5. Layer 0 has portal blocks within 2.5 inside a bedrock ring out to 3.5. Layers 1
    * to 32 within 3.5 are cleared to air.
    */
   private void buildExitPortal(BlockPos pos) {
      double innerSq = 12.25;
      double coreSq = 6.25;

      for (int dy = -1; dy <= 32; dy++) {
         for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
               // For example, offset (3,1) gives 10 and lies in the ring, (3,2) gives 13 and is
               // left untouched, (2,1) gives 5 and becomes portal, and (2,2) gives 8 and becomes
               // ring.
               double distSq = dx * dx + dz * dz;
               if (distSq <= innerSq) {
                  BlockPos blockPos = pos.add(dx, dy, dz);
                  if (dy < 0) {
                     if (distSq <= coreSq) {
                        this.world.setBlockState(blockPos, Blocks.BEDROCK.getDefaultState());
                     }
                  } else if (dy > 0) {
                     this.world.setBlockState(blockPos, Blocks.AIR.getDefaultState());
                  } else if (distSq > coreSq) {
                     this.world.setBlockState(blockPos, Blocks.BEDROCK.getDefaultState());
                  } else {
                     this.world.setBlockState(blockPos, Blocks.END_PORTAL.getDefaultState());
                  }
               }
            }
         }
      }

      // The pillar overwrites the centre portal block and the disc centre with bedrock. Torches go
      // on all four sides of the block 2 up, and the egg sits 4 up.
      this.world.setBlockState(pos, Blocks.BEDROCK.getDefaultState());
      this.world.setBlockState(pos.down(), Blocks.BEDROCK.getDefaultState());
      BlockPos top = pos.up(2);
      this.world.setBlockState(top, Blocks.BEDROCK.getDefaultState());
      this.world.setBlockState(top.east(), Blocks.TORCH.getDefaultState().withProperty(TorchBlock.FACING, EnumFacing.EAST));
      this.world.setBlockState(top.west(), Blocks.TORCH.getDefaultState().withProperty(TorchBlock.FACING, EnumFacing.WEST));
      this.world.setBlockState(top.south(), Blocks.TORCH.getDefaultState().withProperty(TorchBlock.FACING, EnumFacing.SOUTH));
      this.world.setBlockState(top.north(), Blocks.TORCH.getDefaultState().withProperty(TorchBlock.FACING, EnumFacing.NORTH));
      this.world.setBlockState(pos.up(3), Blocks.BEDROCK.getDefaultState());
      this.world.setBlockState(pos.up(4), Blocks.DRAGON_EGG.getDefaultState());
   }

   @Override
   protected void dropLoot() {
   }

   /**
    * Returns the parts owned by this dragon.
    */
   @Override
   public Entity[] getParts() {
      return this.dragonParts;
   }

   @Override
   public boolean canBeCollidedWith() {
      return false;
   }

   /**
    * Returns the World object for this entity.
    */
   @Override
   public World getWorld() {
      return this.world;
   }

   @Override
   protected String getLivingSound() {
      return "mob.enderdragon.growl";
   }

   @Override
   protected String getHurtSound() {
      return "mob.enderdragon.hit";
   }

   @Override
   protected float getSoundVolume() {
      // Matches the volume used for the wing sound.
      return 5.0F;
   }
}
