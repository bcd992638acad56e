/*
 * Draws the item a MonsterEntity holds, placed from the witch model's holding part inside one
 * matrix push and pop. The item kind picks one of four placements, checked in order with the first
 * match winning: blocks drawn as 3D, then the bow, then full-3D items, then everything else. Two
 * shared rotations follow, and the item is drawn in third-person mode.
 */
package unnamed;

public class HeldItemRenderer2 implements Drawable
{
	private final WitchRenderer renderer;

	public HeldItemRenderer2(WitchRenderer renderer)
	{
		this.renderer = renderer;
	}

	public void renderItemInHand(MonsterEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		ItemStack itemstack = entity.getHeldItem();

		if (itemstack != null)
		{
			// Resets the colour to white so earlier colour state does not tint the item.
			GlStateCache.color3(1.0F, 1.0F, 1.0F);
			GlStateCache.pushMatrix();

			if (this.renderer.getModel().visible)
			{
				GlStateCache.translate(0.0F, 0.625F, 0.0F);
				GlStateCache.rotate(-20.0F, -1.0F, 0.0F, 0.0F);
				float size = 0.5F;
				GlStateCache.scale(size, size, size);
			}

			((WitchModel) this.renderer.getModel()).holdingPart.applyTransform(0.0625F);
			GlStateCache.translate(-0.0625F, 0.53125F, 0.21875F);
			Item item = itemstack.getItem();
			Minecraft2 minecraft = Minecraft2.getInstance();

			if (item instanceof ItemBlock && minecraft.getBlockRendererDispatcher().isRenderedAs3D(Block.fromItem(item), itemstack.getMetadata()))
			{
				GlStateCache.translate(0.0F, 0.1875F, -0.3125F);
				GlStateCache.rotate(20.0F, 1.0F, 0.0F, 0.0F);
				GlStateCache.rotate(45.0F, 0.0F, 1.0F, 0.0F);
				float size = 0.375F;
				// The negative Y scale flips the block vertically.
				GlStateCache.scale(size, -size, size);
			}
			else if (item == Items.BOW)
			{
				GlStateCache.translate(0.0F, 0.125F, 0.3125F);
				GlStateCache.rotate(-20.0F, 0.0F, 1.0F, 0.0F);
				float size = 0.625F;
				GlStateCache.scale(size, -size, size);
				GlStateCache.rotate(-100.0F, 1.0F, 0.0F, 0.0F);
				GlStateCache.rotate(45.0F, 0.0F, 1.0F, 0.0F);
			}
			else if (item.isFull3D())
			{
				// Items rotated when held are turned 180 degrees about Z and shifted down before
				// the shared full-3D placement.
				if (item.isRotatedWhenHeld())
				{
					GlStateCache.rotate(180.0F, 0.0F, 0.0F, 1.0F);
					GlStateCache.translate(0.0F, -0.125F, 0.0F);
				}

				this.renderer.applyHeldItemTransform();
				float size = 0.625F;
				GlStateCache.scale(size, -size, size);
				GlStateCache.rotate(-100.0F, 1.0F, 0.0F, 0.0F);
				GlStateCache.rotate(45.0F, 0.0F, 1.0F, 0.0F);
			}
			else
			{
				GlStateCache.translate(0.25F, 0.1875F, -0.1875F);
				float size = 0.375F;
				GlStateCache.scale(size, size, size);
				GlStateCache.rotate(60.0F, 0.0F, 0.0F, 1.0F);
				GlStateCache.rotate(-90.0F, 1.0F, 0.0F, 0.0F);
				GlStateCache.rotate(20.0F, 0.0F, 0.0F, 1.0F);
			}

			// These two rotations apply to every branch, after that branch's own placement.
			GlStateCache.rotate(-15.0F, 1.0F, 0.0F, 0.0F);
			GlStateCache.rotate(40.0F, 0.0F, 0.0F, 1.0F);
			minecraft.getItemInHandRenderer().renderItem(entity, itemstack, ItemTransforms.Type.THIRD_PERSON);
			GlStateCache.popMatrix();
		}
	}

	@Override
	public boolean isVisible()
	{
		return false;
	}

	@Override
	public void draw(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		// This cast limits callers to MonsterEntity instances; the cast inside also requires the
		// renderer's model to be a WitchModel.
		renderItemInHand((MonsterEntity) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, headYaw, headPitch, scale);
	}


}
