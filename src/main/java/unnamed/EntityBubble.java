/*
 * A bubble particle with two variants. The WATER variant is blue, uses normal lighting, and pops
 * into a splash when it lands. The other variant (LAVA from BubbleFactory) draws fully bright and
 * its color fades over time. Both hang almost still for 40 ticks and then fall. They are removed
 * when their random age runs out or when they sit inside a solid block or below a liquid's
 * surface.
 */
package unnamed;

public class EntityBubble extends Particle {
    private Material variant;

    private int lifeTicks;

    protected EntityBubble(World world, double x, double y, double z, Material variant) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);

        this.motionZ = 0.0D;
        this.motionY = 0.0D;
        this.motionX = 0.0D;
        if (variant == Material.WATER) {
            this.particleRed = 0.0F;
            this.particleGreen = 0.0F;
            this.particleBlue = 1.0F;
        } else {
            this.particleRed = 1.0F;
            this.particleGreen = 0.0F;
            this.particleBlue = 0.0F;
        }

        this.setParticleTextureIndex(113);
        this.setSize(0.01F, 0.01F);
        this.particleGravity = 0.06F;
        this.variant = variant;
        this.lifeTicks = 40;
        // The denominator lies in [0.2, 1.0), so the age lies in (64, 320] ticks.
        this.particleMaxAge = (int)(64.0D / (Math.random() * 0.8D + 0.2D));
        this.motionZ = 0.0D;
        this.motionY = 0.0D;
        this.motionX = 0.0D;
    }

    @Override
    public int getBrightnessForRender(float partialTicks) {
        // The non-water variant returns a fixed brightness instead of world light, so it glows in
        // the dark.
        return this.variant == Material.WATER ? super.getBrightnessForRender(partialTicks) : 257;
    }

    @Override
    public float getBrightness(float partialTicks) {
        return this.variant == Material.WATER ? super.getBrightness(partialTicks) : 1.0F;
    }

    @Override
    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        if (this.variant == Material.WATER) {
            this.particleRed = 0.2F;
            this.particleGreen = 0.3F;
            this.particleBlue = 1.0F;
        } else {
            this.particleRed = 1.0F;
            // At lifeTicks 40, green is 16/16=1 and blue is 4/8=0.5. Both keep falling while
            // lifeTicks counts down and then goes negative, so the color moves toward pure red.
            this.particleGreen = 16.0F / (40 - lifeTicks + 16);
            this.particleBlue = 4.0F / (40 - lifeTicks + 8);
        }

        this.motionY -= this.particleGravity;
        // This holds for exactly 40 updates, from 40 down to 1. During them motion is cut to 2%
        // each tick, so the particle barely drifts. After that gravity builds up unchecked and the
        // texture changes.
        if (this.lifeTicks-- > 0) {
            this.motionX *= 0.02D;
            this.motionY *= 0.02D;
            this.motionZ *= 0.02D;
            this.setParticleTextureIndex(113);
        } else {
            this.setParticleTextureIndex(112);
        }
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9800000190734863D;
        this.motionY *= 0.9800000190734863D;
        this.motionZ *= 0.9800000190734863D;
        if (this.particleMaxAge-- <= 0)
            setDead();
        if (this.onGround) {
            // A water bubble is removed as soon as it lands; the other variant stays, swaps its
            // texture and slides with ground friction.
            if (this.variant == Material.WATER) {
                setDead();
                this.world.spawnParticle(EnumParticleTypes.WATER_SPLASH, this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D, new int[0]);
            } else {
                this.setParticleTextureIndex(114);
            }
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }
        BlockPos pos = new BlockPos(this);
        IBlockState state = this.world.getBlockState(pos);
        Material blockMaterial = state.getBlock().getMaterial();
        if (blockMaterial.isLiquid() || blockMaterial.isSolid()) {
            double d0 = 0.0D;
            if (state.getBlock() instanceof LiquidBlock)
                d0 = LiquidBlock.getLiquidHeightPercent(((Integer)state.getValue(LiquidBlock.LEVEL)).intValue());
            // A liquid's surface is lowered by its height fraction, while a solid block gives 0,
            // which puts the surface at the block's top. Example: posY 10.3 with fraction 0.2
            // gives a surface of 10.8, so the particle dies.
            double surface = (MathHelper.floor(this.posY) + 1) - d0;
            if (this.posY < surface)
                setDead();
        }
    }

    public static class BubbleFactory implements ParticleFactory {
        @Override
        public Particle createParticle(int particleIdentifier, World world, double x, double y, double z,
                double velocityX, double velocityY, double velocityZ, int... params) {
            // Ignores the velocity and params; it always makes the LAVA variant at rest.
            return new EntityBubble(world, x, y, z, Material.LAVA);
        }
    }

    public static class WaterBubbleFactory implements ParticleFactory {
        @Override
        public Particle createParticle(int particleIdentifier, World world, double x, double y, double z,
                double velocityX, double velocityY, double velocityZ, int... params) {
            return new EntityBubble(world, x, y, z, Material.WATER);
        }
    }
}
