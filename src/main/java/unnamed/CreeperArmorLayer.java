/*
 * Draws a scrolling overlay on powered creepers, using a larger model posed like the creeper
 * renderer's own model. Creepers that are not powered draw nothing. The texture matrix, lighting
 * and blending are set back afterwards, while the depth mask and colour are left as set.
 */
package unnamed;

public class CreeperArmorLayer implements Drawable
{

	private static final ResourceLocation ARMOR_TEXTURE = new ResourceLocation("textures/entity/creeper/creeper_armor.png");
	private final RenderCreeper renderer;
	private final HumanoidModel3 model = new HumanoidModel3(2.0F);

	public CreeperArmorLayer(RenderCreeper renderer)
	{
		this.renderer = renderer;
	}


	public void renderArmor(EntityCreeper entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		if (entity.isPowered())
		{
			// Invisible creepers draw the overlay without writing depth.
			GlStateCache.depthMask(!entity.isInvisible());
			this.renderer.bindTexture(CreeperArmorLayer.ARMOR_TEXTURE);
			// Scrolls the texture matrix by 0.01 per tick. For example, ticksExisted 100 with
			// partialTicks 0.5 gives 1.005 on both axes.
			GlStateCache.matrixMode(5890);
			GlStateCache.loadIdentity();
			float offset = entity.ticksExisted + partialTicks;
			GlStateCache.translate(offset * 0.01F, offset * 0.01F, 0.0F);
			GlStateCache.matrixMode(5888);
			GlStateCache.enableBlend();
			float brightness = 0.5F;
			GlStateCache.color(brightness, brightness, brightness, 1.0F);
			GlStateCache.disableLighting();
			GlStateCache.blendFunc(1, 1);
			// Copies the main model's pose first so the overlay lines up with the body.
			this.model.copyFrom(this.renderer.getModel());
			this.model.renderCube(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
			// Resets the texture matrix to identity so later draws are not scrolled.
			GlStateCache.matrixMode(5890);
			GlStateCache.loadIdentity();
			GlStateCache.matrixMode(5888);
			GlStateCache.enableLighting();
			GlStateCache.disableBlend();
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
		// Because of this cast, only EntityCreeper instances may be passed.
		renderArmor((EntityCreeper) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, headYaw, headPitch, scale);
	}


}
