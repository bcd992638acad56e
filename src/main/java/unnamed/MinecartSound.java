/*
 * Looping minecart sound that follows the cart's position and gets louder with horizontal speed.
 * It marks itself done once the cart is dead.
 */
package unnamed;

public class MinecartSound extends FinishableSound {
	private final EntityMinecart minecart;
	private float animationProgress = 0.0F;

	public MinecartSound(EntityMinecart minecart) {
		super(new ResourceLocation("minecraft:minecart.base"));
		this.minecart = minecart;
		this.repeat = true;
		this.repeatDelay = 0;
	}

	@Override
	public void update() {
		if (this.minecart.isDead) {
			this.done = true;
		} else {
			this.x = (float) this.minecart.posX;
			this.y = (float) this.minecart.posY;
			this.z = (float) this.minecart.posZ;
			// Only X and Z motion count, so vertical movement alone keeps the sound silent.
			float f = MathHelper.sqrt(minecart.motionX * minecart.motionX + minecart.motionZ * minecart.motionZ);

			if (f >= 0.01) {
				this.animationProgress = MathHelper.clamp(this.animationProgress + 0.0025F, 0.0F, 1.0F);
				// Volume is the speed capped at 0.5, times 0.7, so it peaks at 0.35. A speed of
				// 0.2 gives 0.14.
				this.volume = 0.0F + MathHelper.clamp(f, 0.0F, 0.5F) * 0.7F;
			} else {
				// Below a speed of 0.01, both values reset to zero at once.
				this.animationProgress = 0.0F;
				this.volume = 0.0F;
			}
		}
	}
}
