/*
 * Draws a red flower block in the right hand of an entity while its hold-tick count is nonzero.
 * draw casts the entity to HoldingEntity and hands every argument to renderItem. renderItem does
 * all its transforms between a matched push and pop of the matrix, so the entity's other parts are
 * unaffected. isVisible returns false.
 */
package unnamed;

public class HeldItemRenderer implements Drawable
{

    private final LivingRenderer renderer;

    public HeldItemRenderer(LivingRenderer renderer)
    {
        this.renderer = renderer;
    }

    public void renderItem(HoldingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float partialTicks, float scale)
    {
        // With zero hold ticks nothing is drawn and no GL state is touched.
        if (entity.getHoldTicks() != 0)
        {
            BlockRendererDispatcher blockRenderer = Minecraft2.getMinecraft().getBlockRendererDispatcher();
            GlStateCache.enableRescaleNormal();
            // Paired with popMatrix below, as rescale-normal is with its disable; dropping either
            // would leak these transforms into later draws.
            GlStateCache.pushMatrix();
            // Converts the right arm's rotateAngleX from radians to degrees (180/π) and adds a 5°
            // tilt, so the block follows the arm.
            GlStateCache.rotate(5.0F + 180.0F * ((HumanoidModel2) renderer.getModel()).rightArm.rotateAngleX / 3.1415927F, 1.0F, 0.0F, 0.0F);
            GlStateCache.rotate(90.0F, 1.0F, 0.0F, 0.0F);
            GlStateCache.translate(-0.9375F, -0.625F, -0.9375F);
            float half = 0.5F;
            // Halves the block's size, and the negative Y flips it upside down.
            GlStateCache.scale(half, -half, half);
            int light = entity.getBrightnessForRender(ageInTicks);
            // Splits the packed light value into two lightmap coordinates, for example 15728880
            // gives 15728880 % 65536 = 240 and 15728880 / 65536 = 240.
            int lightX = light % 65536;
            int lightY = light / 65536;
            GlHelper.setLightmapCoords(GlHelper.lightmapTexUnit, lightX / 1.0F, lightY / 1.0F);
            // Resets the colour to opaque white so no earlier tint colours the block.
            GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
            renderer.bindTexture(TextureMap.locationBlocksTexture);
            blockRenderer.renderBlockBrightness(Blocks.RED_FLOWER.getDefaultState(), 1.0F);
            GlStateCache.popMatrix();
            GlStateCache.disableRescaleNormal();
        }

    }

    @Override
    public boolean isVisible()
    {
        return false;
    }

    @Override
    public void draw(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float partialTicks, float scale)
    {
        // An entity that is not a HoldingEntity makes this cast throw ClassCastException.
        renderItem((HoldingEntity) entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTicks, scale);
    }
}
