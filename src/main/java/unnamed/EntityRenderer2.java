/*
 * Draws a spinning miniature of a spawner's cached entity inside the spawner block. renderAt saves
 * the matrix, moves to the block's horizontal centre and lets renderEntity apply its transforms
 * and draw before restoring. renderEntity pushes no matrix itself, so its callers must.
 */
package unnamed;

public class EntityRenderer2 extends TileEntitySpecialRenderer {

   public void renderAt(TileEntityMobSpawner te, double x, double y, double z, float partialTicks, int destroyStage) {
      GlStateCache.pushMatrix();
      GlStateCache.translate((float)x + 0.5F, (float)y, (float)z + 0.5F);
      renderEntity(te.getSpawnerLogic(), x, y, z, partialTicks);
      GlStateCache.popMatrix();
   }

   public static void renderEntity(MobSpawnerLogic spawner, double x, double y, double z, float partialTicks) {
      Entity entity = spawner.getCachedEntity(spawner.getEntityId());
      if(entity != null) {
         float scale = 0.4375F;
         GlStateCache.translate(0.0F, 0.4F, 0.0F);
         // Spin is interpolated between ticks and multiplied by 10: previous 10 and current 12 at
         // partial 0.5 give 110 degrees.
         GlStateCache.rotate((float)(spawner.getPrevSpin() + (spawner.getSpin() - spawner.getPrevSpin()) * (double)partialTicks) * 10.0F, 0.0F, 1.0F, 0.0F);
         GlStateCache.rotate(-30.0F, 1.0F, 0.0F, 0.0F);
         GlStateCache.translate(0.0F, -0.4F, 0.0F);
         GlStateCache.scale(scale, scale, scale);
         entity.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
         // Drawn at the origin because the matrix already holds the position.
         Minecraft2.getMinecraft().getRenderManager().renderEntityWithPosYaw(entity, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
      }

   }

   @Override
   public void render(TileEntity te, double x, double y, double z, float partialTicks, int destroyStage) {
      this.renderAt((TileEntityMobSpawner)te, x, y, z, partialTicks, destroyStage);
   }
}
