package unnamed;

public class BatRenderer extends RenderLiving {
   private static final ResourceLocation BAT_TEXTURES = new ResourceLocation("textures/entity/bat.png");

   public BatRenderer(RenderManager renderManager) {
      super(renderManager, new CreatureModel(), 0.25F);
   }

   protected ResourceLocation getEntityTexture(EntityBat bat) {
      return BAT_TEXTURES;
   }

   protected void preRenderCallback(EntityBat bat, float partialTicks) {
      GlStateCache.scale(0.35F, 0.35F, 0.35F);
   }

   protected void applyRotations(EntityBat bat, float ageInTicks, float rotationYaw, float partialTicks) {
      if(!bat.getIsBatHanging()) {
         GlStateCache.translate(0.0F, MathHelper.cos(ageInTicks * 0.3F) * 0.1F, 0.0F);
      } else {
         GlStateCache.translate(0.0F, -0.1F, 0.0F);
      }

      super.applyRotations(bat, ageInTicks, rotationYaw, partialTicks);
   }

   @Override
   protected void preRenderCallback(EntityLivingBase entity, float partialTicks) {
      this.preRenderCallback((EntityBat)entity, partialTicks);
   }

   @Override
   protected void applyRotations(EntityLivingBase entity, float ageInTicks, float rotationYaw, float partialTicks) {
      this.applyRotations((EntityBat)entity, ageInTicks, rotationYaw, partialTicks);
   }

   @Override
   protected ResourceLocation getEntityTexture(Entity entity) {
      return this.getEntityTexture((EntityBat)entity);
   }
}
