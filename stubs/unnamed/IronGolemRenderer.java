// Stand-in for the game's iron golem renderer: its model with the first commit's flower layer (HeldItemRenderer).
package unnamed;

public class IronGolemRenderer extends RenderLiving {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/iron_golem.png");

    public IronGolemRenderer(RenderManager renderManager) {
        super(renderManager, new HumanoidModel2(), 0.5F);
        this.addLayer(new HeldItemRenderer(this));
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return TEXTURE;
    }
}
