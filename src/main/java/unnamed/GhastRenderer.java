/*
 * Renders ghasts with the BlazeModel2 model, switches texture while the ghast is shooting, and
 * scales the model uniformly through preRenderCallback before it is drawn.
 */
package unnamed;

public class GhastRenderer extends RenderLiving {
    private static final ResourceLocation GHAST_TEXTURE = new ResourceLocation("textures/entity/ghast/ghast.png");
    private static final ResourceLocation GHAST_SHOOTING_TEXTURE = new ResourceLocation("textures/entity/ghast/ghast_shooting.png");

    public GhastRenderer(RenderManager renderManager) {
        super(renderManager, new BlazeModel2(), 0.5F);
    }

    protected ResourceLocation getGhastTexture(Ghast ghast) {
        return ghast.isShooting() ? GHAST_SHOOTING_TEXTURE : GHAST_TEXTURE;
    }

    protected void scale(Ghast ghast, float partialTicks) {
        // With base 1, both factors work out to (8 + 1) / 2 = 4.5, so the model is enlarged 4.5
        // times on every axis.
        float base = 1.0F;
        float scaleVertical = (8.0F + base) / 2.0F;
        float scaleHorizontal = (8.0F + 1.0F / base) / 2.0F;
        GlStateCache.scale(scaleHorizontal, scaleVertical, scaleHorizontal);
        // Resets the draw colour to opaque white.
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    protected void preRenderCallback(EntityLivingBase entity, float partialTicks) {
        this.scale((Ghast)entity, partialTicks);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return this.getGhastTexture((Ghast)entity);
    }
}
