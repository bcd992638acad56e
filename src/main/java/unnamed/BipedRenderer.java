/*
 * Renders humanoid creatures with the given model, a stored scale and the fixed Steve skin; the
 * head layer is always added, and the three-argument constructor adds an armor layer after it.
 */
package unnamed;

public class BipedRenderer extends RenderLiving {
    private static final ResourceLocation STEVE_TEXTURE = new ResourceLocation("textures/entity/steve.png");
    protected HumanoidModel model;
    protected float scale;

    public BipedRenderer(RenderManager renderManager, HumanoidModel model, float shadowSize) {
        // Delegates with scale 1.0, so the head layer is added before the armor layer.
        this(renderManager, model, shadowSize, 1.0F);
        this.addLayer(new ArmorLayer(this));
    }

    public BipedRenderer(RenderManager renderManager, HumanoidModel model, float shadowSize, float scale) {
        super(renderManager, model, shadowSize);
        this.model = model;
        this.scale = scale;
        this.addLayer(new HeadLayer(model.head));
    }

    protected ResourceLocation getSteveTexture(CreatureEntity entity) {
        return STEVE_TEXTURE;
    }

    @Override
    public void transformHeldItem() {
        GlStateCache.translate(0.0F, 0.1875F, 0.0F);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        // Casts to CreatureEntity, so any other entity type throws ClassCastException.
        return this.getSteveTexture((CreatureEntity)entity);
    }
}
