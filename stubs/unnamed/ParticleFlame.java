// Stand-in for the game's flame particle: orange, rising slowly, shrinking as it ages.
package unnamed;

public class ParticleFlame extends Particle {
    public ParticleFlame(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world, x, y, z, motionX, motionY, motionZ);
        // With the stub's exact parent motion each speed becomes 1.01 times its argument; the
        // game's parent adds random spread first.
        this.motionX = this.motionX * 0.01D + motionX;
        this.motionY = this.motionY * 0.01D + motionY;
        this.motionZ = this.motionZ * 0.01D + motionZ;
        this.setRGBColor(1.0F, 0.6F, 0.1F);
        this.particleMaxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
        this.canCollide = false;
    }

    @Override
    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        if (this.particleAge++ >= this.particleMaxAge) {
            this.setExpired();
        }
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.96D;
        this.motionY *= 0.96D;
        this.motionZ *= 0.96D;
        this.particleScale *= 0.97F;
    }
}
