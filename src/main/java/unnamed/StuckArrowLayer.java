/*
 * Draws one arrow model for each arrow stuck in a living entity, each at a random point on a
 * random box of the model and aimed back out of it. The generator is seeded with the entity id, so
 * the same entity gets the same sequence of spots each time it is drawn.
 */
package unnamed;

import java.util.Random;

public class StuckArrowLayer implements Drawable
{
	private final LivingRenderer renderer;

	public StuckArrowLayer(LivingRenderer renderer)
	{
		this.renderer = renderer;
	}

	@Override
	public void draw(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		int i = entity.getArrowCount();

		if (i > 0)
		{
			// One arrow entity is reused for every arrow; only its rotation changes between them.
			EntityArrow entityarrow = new EntityArrow(entity.world, entity.posX, entity.posY, entity.posZ);
			Random random = new Random(entity.getEntityId());
			RenderHelper.restoreTextureState();

			for (int j = 0; j < i; ++j)
			{
				GlStateCache.pushMatrix();
				ModelRenderer modelrenderer = this.renderer.getModel().randomBox(random);
				TexturedBox modelbox = (TexturedBox) modelrenderer.boxes.get(random.nextInt(modelrenderer.boxes.size()));
				modelrenderer.applyTransform(0.0625F);
				float dx = random.nextFloat();
				float dy = random.nextFloat();
				float dz = random.nextFloat();
				// Picks a point inside the box and divides by 16 to match the 0.0625 part scale.
				float boxX = ((modelbox.minX + (modelbox.maxX - modelbox.minX) * dx) / 16.0F);
				float boxY = ((modelbox.minY + (modelbox.maxY - modelbox.minY) * dy) / 16.0F);
				float boxZ = ((modelbox.minZ + (modelbox.maxZ - modelbox.minZ) * dz) / 16.0F);
				GlStateCache.translate(boxX, boxY, boxZ);
				// turn the random point into a direction pointing back out of the box
				dx = (dx * 2.0F - 1.0F);
				dy = (dy * 2.0F - 1.0F);
				dz = (dz * 2.0F - 1.0F);
				// For example, dx 0.25 and dz 0.75 become -0.5 and 0.5, then 0.5 and -0.5, which
				// gives a yaw of atan2(0.5, -0.5) = 135 degrees.
				dx *= -1.0F;
				dy *= -1.0F;
				dz *= -1.0F;
				float horizontal = MathHelper.sqrt(dx * dx + dz * dz);
				entityarrow.rotationYaw = entityarrow.prevRotationYaw = (float) (Math.atan2(dx, dz) * 180.0D / 3.141592653589793D);
				entityarrow.rotationPitch = entityarrow.prevRotationPitch = (float) (Math.atan2(dy, horizontal) * 180.0D / 3.141592653589793D);
				double x = 0.0D;
				double y = 0.0D;
				double z = 0.0D;
				// Drawn at the origin because the matrix has already been moved to the chosen
				// point.
				this.renderer.getRenderManager().renderEntityWithPosYaw(entityarrow, x, y, z, 0.0F, partialTicks);
				GlStateCache.popMatrix();
			}

			RenderHelper.enableLighting();
		}
	}


	@Override
	public boolean isVisible()
	{
		return false;
	}
}
