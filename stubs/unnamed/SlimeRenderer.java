// Stand-in for the game's slime renderer: the inner slime model with the first commit's outer gel layer (ShieldItemRenderer), scaled by the slime's size.
package unnamed;

public class SlimeRenderer extends RenderLiving {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/slime/slime.png");

    public SlimeRenderer(RenderManager renderManager) {
        super(renderManager, new MooshroomModel(16), 0.25F);
        this.addLayer(new ShieldItemRenderer(this));
    }

    @Override
    protected void preRenderCallback(EntityLivingBase entity, float partialTicks) {
        // Scales by size only and ignores partialTicks, where the game's renderer also squashes
        // and stretches the slime as it hops.
        float size = ((SlimeEntity) entity).getSlimeSize();
        GlStateCache.scale(size, size, size);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return TEXTURE;
    }
}
