/*
 * Renders cow-type passive creatures with one fixed texture, whatever the entity's state.
 */
package unnamed;

public class CowRenderer extends RenderLiving {
    private static final ResourceLocation COW_TEXTURE = new ResourceLocation("textures/entity/cow/cow.png");

    public CowRenderer(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }

    protected ResourceLocation getCowTexture(PassiveEntity cow) {
        return COW_TEXTURE;
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        // Throws ClassCastException when given an entity that is not a PassiveEntity.
        return this.getCowTexture((PassiveEntity)entity);
    }
}
