/*
 * A small drifting particle that starts from a random grey and slows down a little more each tick.
 * Its red fades fastest and its green fades slower, so the colour moves toward blue as it ages.
 * The constructor scales the caller's speed and sets a random lifetime that is multiplied by the
 * size factor. It then runs one update, so the particle is already one tick old when it is handed
 * out. When drawn, it grows from nothing to full size early in its life. Factory builds the plain
 * particle, and ScaledFactory also tints it.
 */
package unnamed;

public class AlphaParticle extends Particle {
   float initialScale;

   protected AlphaParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
      this(world, x, y, z, xSpeed, ySpeed, zSpeed, 1.0F);
   }

   protected AlphaParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, float scale) {
      // The base constructor gets zero speed. Whatever motion it leaves is then cut to a tenth,
      // and the caller's speed is added at 0.4 of its size.
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.motionX *= 0.10000000149011612D;
      this.motionY *= 0.10000000149011612D;
      this.motionZ *= 0.10000000149011612D;
      this.motionX += xSpeed * 0.4D;
      this.motionY += ySpeed * 0.4D;
      this.motionZ += zSpeed * 0.4D;
      // One grey value in the range 0.6 to just under 0.9 goes to all three channels, so the
      // particle starts neutral.
      float color = (float)(Math.random() * 0.30000001192092896D + 0.6000000238418579D);
      this.particleRed = color;
      this.particleGreen = color;
      this.particleBlue = color;
      this.particleScale *= 0.75F;
      this.particleScale *= scale;
      // initialScale holds the starting scale, and renderParticle grows the scale toward that
      // value.
      this.initialScale = this.particleScale;
      // The divisor lies between 0.6 and 1.4, so the truncated lifetime is 4 to 10 ticks. For
      // example, 6 / 0.6 gives 10 and 6 / 1.4 gives 4. A scale of 2 would turn 10 into 20.
      this.particleMaxAge = (int)(6.0D / (Math.random() * 0.8D + 0.6D));
      this.particleMaxAge = (int)((float)this.particleMaxAge * scale);
      this.canCollide = false;
      this.setParticleTextureIndex(65);
      // This single update advances the age to 1 and moves the particle once before anyone sees
      // it.
      this.onUpdate();
   }

   @Override
   public void renderParticle(BufferBuilder buffer, Entity entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
      // Progress reaches 1 after 1/32 of the lifetime. After that the clamp holds the scale at
      // initialScale.
      float progress = ((float)this.particleAge + partialTicks) / (float)this.particleMaxAge * 32.0F;
      progress = MathHelper.clamp(progress, 0.0F, 1.0F);
      // With a lifetime of 8 ticks, age 0 and partialTicks 0.125 give 0.125 / 8 * 32 = 0.5, so the
      // particle is drawn at half its starting scale.
      this.particleScale = this.initialScale * progress;
      super.renderParticle(buffer, entity, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
   }

   @Override
   public void onUpdate() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // The post-increment compares the old age. Once the lifetime is reached the particle is
      // flagged expired, but the rest of this tick still runs.
      if (this.particleAge++ >= this.particleMaxAge) {
         this.setExpired();
      }

      this.move(this.motionX, this.motionY, this.motionZ);
      // Blue is never changed, while red is kept at 90% and green at 96% each tick.
      this.particleGreen = (float)((double)this.particleGreen * 0.96D);
      this.particleRed = (float)((double)this.particleRed * 0.9D);
      // Drag runs before gravity, so the fall step of 0.02 is added fresh each tick and is not
      // damped in the same tick.
      this.motionX *= 0.699999988079071D;
      this.motionY *= 0.699999988079071D;
      this.motionZ *= 0.699999988079071D;
      this.motionY -= 0.019999999552965164D;
      // On the ground, horizontal speed is damped twice in one tick, to 0.7 × 0.7 = 0.49 of its
      // value.
      if (this.onGround) {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

   }

   public static class ScaledFactory implements ParticleFactory {
      @Override
      public Particle createParticle(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... extra) {
         AlphaParticle particle = new AlphaParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
         // The base grey has its red scaled to 0.3 and its green to 0.8. A grey of 0.8 gives
         // (0.24, 0.64, 0.8). finishSpawn runs only after the tint is set.
         particle.setRGBColor(particle.getRedColor() * 0.3F, particle.getGreenColor() * 0.8F, particle.getBlueColor());
         particle.finishSpawn();
         return particle;
      }
   }

   public static class Factory implements ParticleFactory {
      @Override
      public Particle createParticle(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... extra) {
         return new AlphaParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
      }
   }
}
