/*
 * Draws a second model over a slime, posed like the renderer's main model, with blending and
 * normalizing on only for that draw. Invisible slimes get nothing.
 */
package unnamed;

public class ShieldItemRenderer implements Drawable
{
	private final SlimeRenderer renderer;
	private final ModelBase shieldModel = new MooshroomModel(0);

	public ShieldItemRenderer(SlimeRenderer renderer)
	{
		this.renderer = renderer;
	}

	public void renderShield(SlimeEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		if (!entity.isInvisible())
		{
			GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
			GlStateCache.enableNormalize();
			GlStateCache.enableBlend();
			GlStateCache.blendFunc(770, 771);
			// Copying first makes the overlay match the current pose.
			this.shieldModel.copyFrom(renderer.getModel());
			this.shieldModel.renderCube(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
			// Switches off both states turned on above so later draws are unaffected.
			GlStateCache.disableBlend();
			GlStateCache.disableNormalize();
		}
	}


	@Override
	public boolean isVisible()
	{
		return true;
	}

	@Override
	public void draw(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		renderShield((SlimeEntity) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, headYaw, headPitch, scale);
	}


}
