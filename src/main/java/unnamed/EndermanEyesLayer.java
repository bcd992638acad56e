/*
 * Draws the eyes texture over the enderman model with blending on, alpha test off and a fixed
 * lightmap value. When shaders are enabled, the model draw is bracketed by the eye shader pass.
 * Blending and alpha test are restored at the end.
 */
package unnamed;

public class EndermanEyesLayer implements Drawable {

    private static final ResourceLocation EYES_TEXTURE = new ResourceLocation("textures/entity/enderman/enderman_eyes.png");
    private final EndermanRenderer renderer;
	public EndermanEyesLayer(EndermanRenderer itemOwnerIn)
	{
		this.renderer = itemOwnerIn;
	}

	public void renderEyes(BlockCarrierEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		this.renderer.bindTexture(EndermanEyesLayer.EYES_TEXTURE);
        GlStateCache.enableBlend();
        GlStateCache.disableAlphaTest();
        GlStateCache.blendFunc(1, 1);
        GlStateCache.disableLighting();

		if (entity.isInvisible())
		{
            GlStateCache.depthMask(false);
		}
		else
		{
            GlStateCache.depthMask(true);
		}

		// 61680 splits into j = 61680 % 65536 = 61680 and k = 61680 / 65536 = 0, which are passed
		// as the two lightmap coordinates.
		int i = 61680;
		int j = i % 65536;
		int k = i / 65536;
		GlHelper.setLightmapCoords(GlHelper.lightmapTexUnit, (float)j / 1.0F, (float)k / 1.0F);
        GlStateCache.enableLighting();
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);

		// beginEyes and endEyes must stay paired around the single model draw below.
		if (ShaderSettings.isEnabled())
		{
			ShaderPass.beginEyes();
		}

		this.renderer.getModel().renderCube(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);

		if (ShaderSettings.isEnabled())
		{
			ShaderPass.endEyes();
		}

		this.renderer.applyBrightness(entity, partialTicks);
        GlStateCache.disableBlend();
        GlStateCache.enableAlphaTest();
	}


	@Override
	public boolean isVisible() {
		return false;
	}

	@Override
	public void draw(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale) {
		// Because of this cast, only BlockCarrierEntity instances may be passed.
		renderEyes((BlockCarrierEntity) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, headYaw, headPitch, scale);
	}
}
