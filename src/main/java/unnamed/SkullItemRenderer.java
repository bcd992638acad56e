/*
 * Draws a pumpkin item on a skeleton's head when the skeleton is not invisible. It is placed by
 * the head part's transform plus a fixed offset, turn and flip, all inside one matrix push and
 * pop.
 */
package unnamed;

public class SkullItemRenderer implements Drawable
{
	private final SkeletonRenderer renderer;

	public SkullItemRenderer(SkeletonRenderer renderer)
	{
		this.renderer = renderer;
	}

	public void renderHead(SkeletonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		if (!entity.isInvisible())
		{
			GlStateCache.pushMatrix();
			this.renderer.getModel().head.applyTransform(0.0625F);
			float size = 0.625F;
			GlStateCache.translate(0.0F, -0.34375F, 0.0F);
			GlStateCache.rotate(180.0F, 0.0F, 1.0F, 0.0F);
			// The negative Y and Z scale flip the item together with the 180 degree turn about Y.
			GlStateCache.scale(size, -size, -size);
			// Uses the head display transform and builds a new one-item stack on each call.
			Minecraft2.getInstance().getItemInHandRenderer().renderItem(entity, new ItemStack(Blocks.PUMPKIN, 1), ItemTransforms.Type.HEAD);
			GlStateCache.popMatrix();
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
		renderHead((SkeletonEntity) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, headYaw, headPitch, scale);
	}


}
