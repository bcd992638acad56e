// Stand-in for the game's witch renderer: the witch model with the first commit's held-item layer (HeldItemRenderer2).
package unnamed;

public class WitchRenderer extends RenderLiving {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/witch.png");

    public WitchRenderer(RenderManager renderManager) {
        super(renderManager, new WitchModel(), 0.5F);
        this.addLayer(new HeldItemRenderer2(this));
    }

    /**
     * Moves a held tool up into the hand.
     */
    public void applyHeldItemTransform() {
        GlStateCache.translate(0.0F, 0.1875F, 0.0F);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return TEXTURE;
    }
}
