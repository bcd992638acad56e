/*
 * Draws a minecart in four steps. It interpolates the cart's position for the partial tick, then
 * places it on the rail path sampled ahead of and behind it to get yaw and pitch. It adds a damage
 * wobble and draws any carried block with the block texture, then draws the cart model with its
 * own texture. The transforms sit inside one pushMatrix/popMatrix pair, which is closed before the
 * base renderer's doRender runs.
 */
package unnamed;

public class MinecartRenderer extends EntityRenderer {
   private static final ResourceLocation MINECART_TEXTURE = new ResourceLocation("textures/entity/minecart.png");
   protected ModelBase model = new MinecartModel();

   public MinecartRenderer(RenderManager renderManagerIn) {
      super(renderManagerIn);
      this.shadowSize = 0.5F;
   }

   public void doRender(EntityMinecart entity, double x, double y, double z, float yaw, float partialTicks) {
      GlStateCache.pushMatrix();
      this.bindEntityTexture(entity);
      // small offset derived from the entity id
      long i = (long)entity.getEntityId() * 493286711L;
      i = i * i * 4392167121L + i * 98761L;
      // Each 3-bit field (0 to 7) maps to ((n + 0.5) / 8 - 0.5) * 0.004. For example, n = 0 gives
      // -0.00175 and n = 7 gives 0.00175, so carts at the same spot are shifted apart by under two
      // thousandths of a unit.
      float f = (((float)(i >> 16 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
      float f1 = (((float)(i >> 20 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
      float f2 = (((float)(i >> 24 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
      GlStateCache.translate(f, f1, f2);
      // Blends the last-tick and current positions by partialTicks; 0.5 gives the midpoint.
      double d0 = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * (double)partialTicks;
      double d1 = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * (double)partialTicks;
      double d2 = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * (double)partialTicks;
      // The distance ahead of and behind the cart along the rail at which the two path points are
      // sampled.
      double d3 = 0.30000001192092896D;
      Vec3 vec3 = entity.getPos(d0, d1, d2);
      float f3 = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
      if (vec3 != null) {
         // align the cart with the rail direction
         Vec3 vec31 = entity.getPosOffset(d0, d1, d2, d3);
         Vec3 vec32 = entity.getPosOffset(d0, d1, d2, -d3);
         Vec3 vec33 = vec31;
         // A missing sample falls back to the centre point, so the height average and the
         // direction below always have both points.
         if (vec31 == null) {
            vec33 = vec3;
         }

         if (vec32 == null) {
            vec32 = vec3;
         }

         x += vec3.xCoord - d0;
         double yCoord = vec33.yCoord;
         // The vertical position is the mean of the front and back sample heights.
         y += (yCoord + vec32.yCoord) / 2.0D - d1;
         z += vec3.zCoord - d2;
         double negX = -vec33.xCoord;
         double negY = -vec33.yCoord;
         // The vector from the front sample to the back sample. It is normalized only when its
         // length is non-zero. When the length is zero, the incoming yaw and the interpolated
         // pitch are kept.
         Vec3 vec319 = vec32.addVector(negX, negY, -vec33.zCoord);
         if (vec319.lengthVector() != 0.0D) {
            vec319 = vec319.normalize();
            double zCoord = vec319.zCoord;
            yaw = (float)(Math.atan2(zCoord, vec319.xCoord) * 180.0D / Math.PI);
            // Pitch comes from the arctangent of the vertical component of the unit direction,
            // multiplied by 73.
            f3 = (float)(Math.atan(vec319.yCoord) * 73.0D);
         }
      }

      GlStateCache.translate((float)x, (float)y + 0.375F, (float)z);
      GlStateCache.rotate(180.0F - yaw, 0.0F, 1.0F, 0.0F);
      GlStateCache.rotate(-f3, 0.0F, 0.0F, 1.0F);
      // The wobble angle is sin(f8) * f8 * f9 / 10 * rolling direction about the X axis, and
      // damage is clamped at 0. For example, f8 = 2 and f9 = 10 give about 0.909 * 2 * 10 / 10 ≈
      // 1.82 degrees.
      float f8 = (float)entity.getRollingAmplitude() - partialTicks;
      float f9 = entity.getDamage() - partialTicks;
      if (f9 < 0.0F) {
         f9 = 0.0F;
      }

      if (f8 > 0.0F) {
         float f12 = MathHelper.sin(f8) * f8;
         GlStateCache.rotate(f12 * f9 / 10.0F * (float)entity.getRollingDirection(), 1.0F, 0.0F, 0.0F);
      }

      int i1 = entity.getDisplayTileOffset();
      IBlockState iblockstate = entity.getDisplayTile();
      // A render type of -1 means there is no block content to draw, so this branch is skipped.
      if (iblockstate.getBlock().getRenderType() != -1) {
         GlStateCache.pushMatrix();
         this.bindTexture(TextureMap.locationBlocksTexture);
         float f15 = 0.75F;
         GlStateCache.scale(f15, f15, f15);
         // The vertical shift is (offset - 8) / 16 in the scaled space: an offset of 8 gives 0,
         // and 16 gives 0.5.
         GlStateCache.translate(-0.5F, (float)(i1 - 8) / 16.0F, 0.5F);
         this.renderCartContents(entity, partialTicks, iblockstate);
         GlStateCache.popMatrix();
         // Resets the colour to white and rebinds the cart texture, because drawing the contents
         // bound the block texture.
         GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
         this.bindEntityTexture(entity);
      }

      GlStateCache.scale(-1.0F, -1.0F, 1.0F);
      this.model.renderCube(entity, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
      GlStateCache.popMatrix();
      super.doRender(entity, x, y, z, yaw, partialTicks);
   }

   protected ResourceLocation getEntityTexture(EntityMinecart entity) {
      return MINECART_TEXTURE;
   }

   protected void renderCartContents(EntityMinecart minecart, float partialTicks, IBlockState state) {
      GlStateCache.pushMatrix();
      Minecraft2.getMinecraft().getBlockRendererDispatcher().renderBlockBrightness(state, minecart.getBrightness(partialTicks));
      GlStateCache.popMatrix();
   }

   @Override
   protected ResourceLocation getEntityTexture(Entity entity) {
      return this.getEntityTexture((EntityMinecart)entity);
   }

   /**
    * Casts to EntityMinecart; any other entity type throws ClassCastException here and in
    * getEntityTexture.
    */
   @Override
   public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.doRender((EntityMinecart)entity, x, y, z, yaw, partialTicks);
   }
}
