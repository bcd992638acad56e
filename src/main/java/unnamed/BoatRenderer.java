/*
 * Draws a boat entity. It sets up a transform at the entity position, lifted by 0.25 and turned by
 * the yaw, and adds a rocking tilt while the boat is recovering from a hit. It then draws the boat
 * model with its single texture and restores the transform before handing over to the base
 * renderer. doRender is the entry point and casts to EntityBoat, so it must only be given boats.
 */
package unnamed;

public class BoatRenderer extends EntityRenderer {
   private static final ResourceLocation boatTexture = new ResourceLocation("textures/entity/boat.png");
   protected ModelBase boatModel = new ModelBoat();

   public BoatRenderer(RenderManager renderManager) {
      super(renderManager);
      this.shadowSize = 0.5F;
   }

   public void renderBoat(EntityBoat boat, double x, double y, double z, float entityYaw, float partialTicks) {
      GlStateCache.pushMatrix();
      GlStateCache.translate((float)x, (float)y + 0.25F, (float)z);
      GlStateCache.rotate(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
      // Both counters are stepped back by partialTicks so the tilt changes smoothly between ticks.
      // Damage is clamped at zero because a negative value would flip the sign of the tilt.
      float hitTime = boat.getTimeSinceHit() - partialTicks;
      float damage = boat.getDamageTaken() - partialTicks;
      if (damage < 0.0F) {
         damage = 0.0F;
      }

      // rock the boat while it is recovering from a hit
      if (hitTime > 0.0F) {
         // Example: hitTime 2, damage 10, forward direction 1 gives sin(2) * 2 * 10 / 10, about
         // 1.82 degrees about the X axis. The tilt dies out as hitTime reaches 0.
         GlStateCache.rotate(MathHelper.sin(hitTime) * hitTime * damage / 10.0F * (float)boat.getForwardDirection(), 1.0F, 0.0F, 0.0F);
      }

      float scale = 0.75F;
      GlStateCache.scale(scale, scale, scale);
      GlStateCache.scale(1.0F / scale, 1.0F / scale, 1.0F / scale);
      this.bindEntityTexture(boat);
      GlStateCache.scale(-1.0F, -1.0F, 1.0F);
      this.boatModel.renderCube(boat, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
      // The matrix is popped before super.doRender so the base renderer starts from the
      // untransformed matrix.
      GlStateCache.popMatrix();
      super.doRender(boat, x, y, z, entityYaw, partialTicks);
   }

   /**
    * Returns the location of the boat's texture.
    */
   protected ResourceLocation getBoatTexture(EntityBoat boat) {
      return boatTexture;
   }

   @Override
   protected ResourceLocation getEntityTexture(Entity entity) {
      return this.getBoatTexture((EntityBoat) entity);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.renderBoat((EntityBoat) entity, x, y, z, entityYaw, partialTicks);
   }
}
