// Stand-in for the game's snow golem renderer (named SkeletonRenderer in the project's files): the first commit's snow golem model (BlazeModel) with its pumpkin layer (SkullItemRenderer).
package unnamed;

public class SkeletonRenderer extends RenderLiving {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/snowman.png");

    public SkeletonRenderer(RenderManager renderManager) {
        super(renderManager, new BlazeModel(), 0.5F);
        this.addLayer(new SkullItemRenderer(this));
    }

    @Override
    public BlazeModel getModel() {
        return (BlazeModel) super.getModel();
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return TEXTURE;
    }
}
