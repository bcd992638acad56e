/*
 * Draws silverfish entities with the TailSegmentModel, a shadow size of 0.3, one fixed texture,
 * and a death tip-over angle of 180 degrees.
 */
package unnamed;

public class SilverfishRenderer extends RenderLiving
{
    private static final ResourceLocation texture;
    
    static {
        texture = new ResourceLocation("textures/entity/silverfish.png");
    }
    
    public SilverfishRenderer(final RenderManager renderManager) {
        super(renderManager, new TailSegmentModel(), 0.3f);
    }
    
    @Override
    protected float getDeathMaxRotation(final EntityLivingBase entityLivingBaseIn) {
        return this.getDeathAngle((EntitySilverfish)entityLivingBaseIn);
    }
    
    protected float getDeathAngle(final EntitySilverfish entitySilverfishIn) {
        return 180.0f;
    }
    
    @Override
    protected ResourceLocation getEntityTexture(final Entity entity) {
        return this.getSilverfishTexture((EntitySilverfish)entity);
    }
    
    /**
     * Returns the same texture for every silverfish; the argument is ignored.
     */
    protected ResourceLocation getSilverfishTexture(final EntitySilverfish entitySilverfishIn) {
        return SilverfishRenderer.texture;
    }
}
