// Stand-in for the game's player renderer: the first commit's humanoid renderer with a player's skin and the arrows stuck in it.
package unnamed;

public class PlayerRenderer extends BipedRenderer {
    private static final ResourceLocation SKIN = new ResourceLocation("textures/entity/steve.png");

    public PlayerRenderer(RenderManager renderManager) {
        super(renderManager, new HumanoidModel(), 0.5F);
        this.addLayer(new StuckArrowLayer(this));
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        // One skin for all; the game uses each player's own.
        return SKIN;
    }
}
