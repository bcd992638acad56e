/*
 * Draws an item frame entity: the frame model, the item it holds and, when the player is aiming at
 * it, the item's custom name. doRender moves to the centre of the block the frame hangs on, turns
 * to the frame's yaw and picks the map or normal frame model by whether a filled map is shown. It
 * then draws the held item slightly forward and draws the name only after popping the matrix. Held
 * maps are drawn by the map renderer over a background texture, compasses are pointed along the
 * frame, and other items go through the item model renderer. The Entity-typed overrides at the end
 * cast and forward to the EntityItemFrame versions.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ItemFrameRenderer extends EntityRenderer {

   private static final ResourceLocation mapBackgroundTexture = new ResourceLocation("textures/map/map_background.png");
   /**
    * Fetched once, when the renderer is constructed.
    */
   private final Minecraft2 minecraft = Minecraft2.getMinecraft();
   private final ModelResourceLocation normalFrameModel = new ModelResourceLocation("item_frame", "normal");
   private final ModelResourceLocation mapFrameModel = new ModelResourceLocation("item_frame", "map");
   /**
    * Used both for the three-dimensional check and to draw the held item model.
    */
   private DefaultTheme itemRenderer;


   public ItemFrameRenderer(RenderManager renderManager, DefaultTheme itemRenderer) {
      super(renderManager);
      this.itemRenderer = itemRenderer;
   }

   public void doRender(EntityItemFrame entity, double x, double y, double z, float entityYaw, float partialTicks) {
      GlStateCache.pushMatrix();
      BlockPos pos = entity.getHangingPosition();
      // The hanging block's position minus the entity position, plus the render offset, gives the
      // block corner in render space; adding 0.5 below centres it.
      double offsetX = (double)pos.getX() - entity.posX + x;
      double offsetY = (double)pos.getY() - entity.posY + y;
      double offsetZ = (double)pos.getZ() - entity.posZ + z;
      GlStateCache.translateDouble(offsetX + 0.5D, offsetY + 0.5D, offsetZ + 0.5D);
      GlStateCache.rotate(180.0F - entity.rotationYaw, 0.0F, 1.0F, 0.0F);
      this.renderManager.renderEngine.bindTexture(TextureMap.locationBlocksTexture);
      BlockRendererDispatcher blockRenderer = this.minecraft.getBlockRendererDispatcher();
      SceneHolder modelManager = blockRenderer.getWorld().getModelManager();
      PathNavigation model;
      if(entity.getDisplayedItem() != null && entity.getDisplayedItem().getItem() == Items.filledMap) {
         model = modelManager.getTheme(this.mapFrameModel);
      } else {
         model = modelManager.getTheme(this.normalFrameModel);
      }

      GlStateCache.pushMatrix();
      // The frame model uses block-corner coordinates, so it is shifted back half a block inside
      // its own push and pop.
      GlStateCache.translate(-0.5F, -0.5F, -0.5F);
      BlockModelRenderer modelRenderer = blockRenderer.getBlockModelRenderer();

      modelRenderer.renderModelBrightnessColor(model, 1.0F, 1.0F, 1.0F, 1.0F);
      GlStateCache.popMatrix();
      // This 0.4375 shift along local Z applies to the held item only, because the model's shift
      // has already been popped.
      GlStateCache.translate(0.0F, 0.0F, 0.4375F);
      this.renderFramedItem(entity);
      GlStateCache.popMatrix();
      // The label sits 0.3 blocks along the facing direction and a quarter block below the
      // entity's render position.
      this.renderMapName(entity, x + entity.facingDirection.getFrontOffsetX() * 0.3F, y - 0.25D, z + entity.facingDirection.getFrontOffsetZ() * 0.3F);
   }

   protected ResourceLocation getEntityTexture(EntityItemFrame entity) {
      // Returns null; doRender binds the textures it needs itself.
      return null;
   }

   private void renderFramedItem(EntityItemFrame entity) {
      // An empty frame draws nothing, but the debug texture reset at the end still runs.
      ItemStack stack = entity.getDisplayedItem();
      if(stack != null) {
         // A throwaway item entity wraps the stack for the item model renderer; its stack size is
         // set to 1 and its hover start to 0 before drawing.
         EntityItem entityItem = new EntityItem(entity.world, 0.0D, 0.0D, 0.0D, stack);
         Item item = entityItem.getEntityItem().getItem();
         entityItem.getEntityItem().stackSize = 1;
         entityItem.hoverStart = 0.0F;
         GlStateCache.pushMatrix();
         GlStateCache.disableLighting();
         int rotation = entity.getRotation();
         if(item instanceof ItemMap) {
            // Maps turn in quarter steps: rotation 5 becomes 5 % 4 * 2 = 2, which is 90 degrees;
            // other items turn 45 degrees per step, so 5 gives 225.
            rotation = rotation % 4 * 2;
         }

         GlStateCache.rotate((float)rotation * 360.0F / 8.0F, 0.0F, 0.0F, 1.0F);
         // When the hook returns true, the built-in drawing is skipped; lighting and the matrix
         // are still restored below.
         if(!ReflectionUtil.invokeHook(ReflectionUtil.RENDER_HOOK, entity, this)) {
            if(item instanceof ItemMap) {
               this.renderManager.renderEngine.bindTexture(mapBackgroundTexture);
               GlStateCache.rotate(180.0F, 0.0F, 0.0F, 1.0F);
               // 0.0078125 is 1/128, and the -64 shift centres a 128-unit map on the frame.
               float scale = 0.0078125F;
               GlStateCache.scale(scale, scale, scale);
               GlStateCache.translate(-64.0F, -64.0F, 0.0F);
               MapData mapData = Items.filledMap.getMapData(entityItem.getEntityItem(), entity.world);
               // With no map data, only the background bind and transforms take effect and no map
               // is drawn.
               GlStateCache.translate(0.0F, 0.0F, -1.0F);
               if(mapData != null) {
                  this.minecraft.entityRenderer.getMapItemRenderer().renderMap(mapData, true);
               }
            } else {
               // sprite stays non-null only for a compass whose atlas sprite is a CompassTexture,
               // and that decides whether its animation is advanced after drawing.
               Path sprite = null;
               if(item == Items.COMPASS) {
                  sprite = this.minecraft.getTextureMap().getAtlasSprite(CompassTexture.compassName);
                  if(DebugLog.isDebugEnabled()) {
                     RenderDebug.bindTexture(this.minecraft.getTextureManager(), TextureMap.locationBlocksTexture);
                  } else {
                     this.minecraft.getTextureManager().bindTexture(TextureMap.locationBlocksTexture);
                  }

                  if(sprite instanceof CompassTexture) {
                     // point the compass along the frame's facing, then restore its own state
                     CompassTexture compass = (CompassTexture)sprite;
                     double angle = compass.angle;
                     double angleVelocity = compass.angleVelocity;
                     compass.angle = 0.0D;
                     compass.angleVelocity = 0.0D;
                     // The heading is 180 plus 90 per horizontal index, so index 1 gives 270
                     // before wrapping.
                     compass.updateAngle(entity.world, entity.posX, entity.posZ, (double)MathHelper.wrapDegrees(180 + entity.facingDirection.getHorizontalIndex() * 90), false, true);
                     compass.angle = angle;
                     compass.angleVelocity = angleVelocity;
                  } else {
                     sprite = null;
                  }
               }

               GlStateCache.scale(0.5F, 0.5F, 0.5F);
               // Flat items and block items are turned 180 degrees about Y; three-dimensional
               // non-block models are not.
               if(!this.itemRenderer.isThreeDimensional(entityItem.getEntityItem()) || item instanceof ItemBlock) {
                  GlStateCache.rotate(180.0F, 0.0F, 1.0F, 0.0F);
               }

               // Attributes are pushed so the lighting enabled for the model is undone afterwards,
               // and the texture state is restored before popping.
               GlStateCache.pushAttributes();
               RenderHelper.enableLighting();
               itemRenderer.renderItemModel(entityItem.getEntityItem());
               RenderHelper.restoreTextureState();
               GlStateCache.popAttributes();
               // Advanced only after drawing, and only for the compass sprite kept above.
               if(sprite != null && sprite.getFrameCount() > 0) {
                  sprite.updateAnimation();
               }
            }
         }

         GlStateCache.enableLighting();
         GlStateCache.popMatrix();
      }

      if(DebugLog.isDebugEnabled()) {
         RenderDebug.currentTexture = null;
      }

   }

   protected void renderMapName(EntityItemFrame entity, double x, double y, double z) {
      // All four must hold: the GUI is enabled, there is a held item, it has a custom name, and
      // the frame is the entity the render manager points at.
      if(Minecraft2.isGuiEnabled() && entity.getDisplayedItem() != null && entity.getDisplayedItem().hasDisplayName() && this.renderManager.pointedEntity == entity) {
         float scaleFactor = 1.6F;
         // 0.016666668 times 1.6 gives a text scale of about 0.0267.
         float scale = 0.016666668F * scaleFactor;
         double distance = entity.getDistanceSqToEntity(this.renderManager.renderViewEntity);
         // The squared distance is compared with the squared limit: at 2000 the label shows
         // against 64 (4096) but not while sneaking against 32 (1024).
         float maxDistance = entity.isSneaking()?32.0F:64.0F;
         if(distance < (double)(maxDistance * maxDistance)) {
            String name = entity.getDisplayedItem().getDisplayName();
            if(entity.isSneaking()) {
               FontRenderer fontRenderer = this.getFontRenderer();
               GlStateCache.pushMatrix();
               GlStateCache.translate((float)x + 0.0F, (float)y + entity.height + 0.5F, (float)z);
               GL11.glNormal3f(0.0F, 1.0F, 0.0F);
               GlStateCache.rotate(-RenderManager.playerViewY, 0.0F, 1.0F, 0.0F);
               GlStateCache.rotate(RenderManager.playerViewX, 1.0F, 0.0F, 0.0F);
               // Negative X and Y scale mirror the text after the two rotations turn it toward the
               // camera.
               GlStateCache.scale(-scale, -scale, scale);
               GlStateCache.disableLighting();
               GlStateCache.translate(0.0F, 0.25F / scale, 0.0F);
               GlStateCache.depthMask(false);
               GlStateCache.enableBlend();
               GlStateCache.blendFunc(770, 771);
               Tessellator tessellator = Tessellator.getInstance();
               BufferBuilder buffer = tessellator.getBuffer();
               GlStateCache.disableCurrentTexture2D();
               buffer.beginQuads();
               // The background reaches one unit past the text on each side and spans -1 to 8
               // vertically; a name 40 wide gives x from -21 to 21.
               int halfWidth = fontRenderer.getStringWidth(name) / 2;
               buffer.setColorRGBA(0.0F, 0.0F, 0.0F, 0.25F);
               buffer.addVertex((double)(-halfWidth - 1), -1.0D, 0.0D);
               buffer.addVertex((double)(-halfWidth - 1), 8.0D, 0.0D);
               buffer.addVertex((double)(halfWidth + 1), 8.0D, 0.0D);
               buffer.addVertex((double)(halfWidth + 1), -1.0D, 0.0D);
               tessellator.draw();
               GlStateCache.enableCurrentTexture2D();
               // Depth writes come back on before the text, so only the dark background skips
               // writing depth.
               GlStateCache.depthMask(true);
               fontRenderer.drawString(name, -fontRenderer.getStringWidth(name) / 2, 0.0F, 553648127);
               GlStateCache.enableLighting();
               GlStateCache.disableBlend();
               GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
               GlStateCache.popMatrix();
            } else {
               // Without sneaking, the inherited renderLabel draws the name with a range of 64.
               this.renderLabel(entity, name, x, y, z, 64);
            }
         }
      }

   }



   @Override
   protected ResourceLocation getEntityTexture(Entity entity) {
      // Each Entity-typed override casts, so a non-frame entity raises a ClassCastException.
      return this.getEntityTexture((EntityItemFrame)entity);
   }

   @Override
   protected void renderMapName(Entity entity, double x, double y, double z) {
      this.renderMapName((EntityItemFrame)entity, x, y, z);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.doRender((EntityItemFrame)entity, x, y, z, entityYaw, partialTicks);
   }
}
