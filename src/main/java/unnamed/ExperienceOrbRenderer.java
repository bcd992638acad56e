/*
 * Draws an experience orb as a textured quad that faces the camera. doRender picks a 16-pixel cell
 * of a 64-pixel texture from the orb's icon index, sets lightmap coordinates from its brightness
 * and builds a colour that pulses with the orb's age. It then rotates toward the viewer, emits
 * four vertices, restores the matrix and calls the base render. The Entity overloads cast to
 * ExperienceOrb and forward.
 */
package unnamed;

public class ExperienceOrbRenderer extends EntityRenderer {

    private static final ResourceLocation ORB_TEXTURE = new ResourceLocation("textures/entity/experience_orb.png");

    public ExperienceOrbRenderer(RenderManager renderManager) {
        super(renderManager);
        shadowSize = 0.15f;
        shadowOpaque = 0.75f;
    }

    public void doRender(ExperienceOrb entity, double x, double y, double z, float yaw, float partialTicks) {
        GlStateCache.pushMatrix();
        GlStateCache.translate((float) x, (float) y, (float) z);
        bindEntityTexture(entity);

        int iconIndex = entity.getIconIndex();
        // The texture is treated as a 4x4 grid: index 6 is column 2, row 1, so U runs 32/64 to
        // 48/64 and V runs 16/64 to 32/64.
        float minU = (float) (iconIndex % 4 * 16 + 0) / 64.0F;
        float maxU = (float) (iconIndex % 4 * 16 + 16) / 64.0F;
        float minV = (float) (iconIndex / 4 * 16 + 0) / 64.0F;
        float maxV = (float) (iconIndex / 4 * 16 + 16) / 64.0F;
        float size = 1.0F;
        float halfSize = 0.5F;
        float yOffset = 0.25F;

        // Split the packed brightness into the two lightmap coordinates
        int brightness = entity.getBrightnessForRender(partialTicks);
        // For example, 15728880 splits into 240 and 240.
        int lightLow = brightness % 65536;
        int lightHigh = brightness / 65536;
        int lightmapTexUnit = GlHelper.lightmapTexUnit;
        GlHelper.setLightmapCoords(lightmapTexUnit, (float) lightLow / 1.0F, (float) lightHigh / 1.0F);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);

        // Pulsing colour: red follows the timer, green is full, blue stays low
        float maxColor = 255.0F;
        float timer = ((float) entity.age + partialTicks) / 2.0F;
        // lightHigh is reused here as the red channel; sin + 1 spans 0..2, so red spans 0..255.
        lightHigh = (int) ((MathHelper.sin(timer + 0.0F) + 1.0F) * 0.5F * maxColor);
        int green = (int) maxColor;
        // Blue peaks at 2 * 0.1 * 255 = 51, and its phase is offset from red.
        int blue = (int) ((MathHelper.sin(timer + 4.1887903F) + 1.0F) * 0.1F * maxColor);
        // Packs the channels as 0xRRGGBB.
        int packedColor = lightHigh << 16 | green << 8 | blue;

        // Undoes the viewer's yaw and pitch so the quad always faces the camera.
        GlStateCache.rotate(180.0F - renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
        GlStateCache.rotate(-renderManager.playerViewX, 1.0F, 0.0F, 0.0F);
        float scale = 0.3F;
        GlStateCache.scale(scale, scale, scale);

        Tessellator tessellator = Tessellator.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();
        buffer.beginQuads();
        // Alpha 128 draws the orb half transparent.
        buffer.setColorWithAlpha(packedColor, 128);
        buffer.setNormal(0.0F, 1.0F, 0.0F);
        // The unit quad is centred horizontally and shifted down by 0.25 before the 0.3 scale
        // applies.
        buffer.addVertexWithUV(0.0F - halfSize, 0.0F - yOffset, 0.0D, (double) minU, (double) maxV);
        buffer.addVertexWithUV(size - halfSize, 0.0F - yOffset, 0.0D, (double) maxU, (double) maxV);
        buffer.addVertexWithUV(size - halfSize, 1.0F - yOffset, 0.0D, (double) maxU, (double) minV);
        buffer.addVertexWithUV(0.0F - halfSize, 1.0F - yOffset, 0.0D, (double) minU, (double) minV);
        tessellator.draw();

        GlStateCache.disableBlend();
        GlStateCache.disableRescaleNormal();
        GlStateCache.popMatrix();
        super.doRender(entity, x, y, z, yaw, partialTicks);
    }

    protected ResourceLocation getOrbTexture(ExperienceOrb entity) {
        return ORB_TEXTURE;
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return getOrbTexture((ExperienceOrb) entity);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((ExperienceOrb) entity, x, y, z, yaw, partialTicks);
    }
}
