// Stand-in for the game's enderman renderer: the humanoid model, tall, with the first commit's eyes and carried-block layers.
package unnamed;

public class EndermanRenderer extends RenderLiving {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/enderman/enderman.png");

    public EndermanRenderer(RenderManager renderManager) {
        super(renderManager, new HumanoidModel(), 0.5F);
        this.addLayer(new EndermanEyesLayer(this));
        this.addLayer(new CarriedBlockLayer(this));
    }

    @Override
    protected void preRenderCallback(EntityLivingBase entity, float partialTicks) {
        // Stretches the humanoid model; the game's own enderman model is tall without scaling.
        GlStateCache.scale(0.8F, 1.45F, 0.8F);
        GlStateCache.translate(0.0F, -0.45F, 0.0F);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return TEXTURE;
    }
}
