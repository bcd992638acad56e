/*
 * Renders the creeper entity with a fixed texture and an armor layer. Two effects are driven from
 * the entity's flash intensity at the current partial tick. preRenderCallback scales the model,
 * and getColorMultiplier returns an overlay colour. The casts in all three overrides assume the
 * entity is an EntityCreeper.
 */
package unnamed;

public class RenderCreeper
  extends RenderLiving
{
  private static final ResourceLocation CREEPER_TEXTURE = new ResourceLocation("textures/entity/creeper/creeper.png");
  
  public RenderCreeper(RenderManager renderManager)
  {
    super(renderManager, new HumanoidModel3(), 0.5F);
    addLayer(new CreeperArmorLayer(this));
  }
  
  protected void scaleCreeper(EntityCreeper creeper, float partialTicks)
  {
    // swell and wobble as the flash intensity rises
    float flash = creeper.getFlashIntensity(partialTicks);
    float wobble = 1.0F + MathHelper.sin(flash * 100.0F) * flash * 0.01F;
    // The wobble above uses the unclamped value. The clamp and the two squarings that follow raise
    // the clamped value to the fourth power, so flash 0.5 adds only 0.025 to the horizontal scale.
    flash = MathHelper.clamp(flash, 0.0F, 1.0F);
    flash *= flash;
    flash *= flash;
    float horizontal = (1.0F + flash * 0.4F) * wobble;
    // Dividing by wobble while the horizontal scale multiplies by it makes the model narrow
    // vertically as it widens.
    float vertical = (1.0F + flash * 0.1F) / wobble;
    GlStateCache.scale(horizontal, vertical, horizontal);
  }
  
  protected int getCreeperColorMultiplier(EntityCreeper creeper, float brightness, float partialTicks)
  {
    float flash = creeper.getFlashIntensity(partialTicks);
    // white overlay only on every other intensity step
    if ((int)(flash * 10.0F) % 2 == 0) {
      return 0;
    }
    // Alpha tops out at 51 for flash 1. For example flash 0.35 lands on step 3, which is odd,
    // gives alpha 17 and returns 0x11FFFFFF.
    int alpha = (int)(flash * 0.2F * 255.0F);
    alpha = MathHelper.clamp(alpha, 0, 255);
    return alpha << 24 | 0xFFFFFF;
  }
  
  protected ResourceLocation getCreeperTexture(EntityCreeper creeper)
  {
    return CREEPER_TEXTURE;
  }
  
  @Override
  protected void preRenderCallback(EntityLivingBase entity, float partialTicks)
  {
    scaleCreeper((EntityCreeper)entity, partialTicks);
  }
  
  @Override
  protected int getColorMultiplier(EntityLivingBase entity, float brightness, float partialTicks)
  {
    return getCreeperColorMultiplier((EntityCreeper)entity, brightness, partialTicks);
  }
  
  @Override
  protected ResourceLocation getEntityTexture(Entity entity)
  {
    return getCreeperTexture((EntityCreeper)entity);
  }
}
