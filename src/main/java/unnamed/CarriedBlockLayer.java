package unnamed;

public class CarriedBlockLayer implements Drawable {
    private final LivingRenderer blockRenderer;

    public CarriedBlockLayer(LivingRenderer blockRendererIn) {
        this.blockRenderer = blockRendererIn;
    }

    public void renderHeldItem(BlockCarrierEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        IBlockState iblockstate = entity.getCarriedState();
        // An air state means nothing is carried, so nothing is drawn and no GL state is touched.
        if (iblockstate.getBlock().getMaterial() != Material.AIR) {
            BlockRendererDispatcher blockrendererdispatcher = Minecraft2.getMinecraft().getBlockRendererDispatcher();
            GlStateCache.enableRescaleNormal();
            GlStateCache.pushMatrix();
            GlStateCache.translate(0.0F, 0.6875F, -0.75F);
            GlStateCache.rotate(20.0F, 1.0F, 0.0F, 0.0F);
            GlStateCache.rotate(45.0F, 0.0F, 1.0F, 0.0F);
            GlStateCache.translate(0.25F, 0.1875F, 0.25F);
            float f = 0.5F;
            // The block is drawn at half size, mirrored on X and Y.
            GlStateCache.scale(-f, -f, f);
            int brightness = entity.getBrightnessForRender(partialTicks);
            // The packed brightness holds U in the low 16 bits and V in the high bits. For
            // example, 15728880 gives U 240 and V 240.
            int lightU = brightness % 65536;
            int lightV = brightness / 65536;
            GlHelper.setLightmapCoords(GlHelper.lightmapTexUnit, (float) lightU / 1.0F, (float) lightV / 1.0F);
            GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
            this.blockRenderer.bindTexture(TextureMap.locationBlocksTexture);
            blockrendererdispatcher.renderBlockBrightness(iblockstate, 1.0F);
            // Pop and disable mirror the earlier push and enable, so the matrix and rescale state
            // are restored for whatever renders next.
            GlStateCache.popMatrix();
            GlStateCache.disableRescaleNormal();
        }

    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void draw(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        renderHeldItem((BlockCarrierEntity) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
