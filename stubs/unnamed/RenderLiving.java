// Stand-in for the game's mob renderer: a living renderer for mobs (CreatureEntity).
package unnamed;

public abstract class RenderLiving extends LivingRenderer {
    public RenderLiving(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }

    public void doRender(CreatureEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        // Only the living renderer's drawing, while the game's mob renderer also draws the lead of
        // a leashed mob.
        super.doRender((EntityLivingBase) entity, x, y, z, yaw, partialTicks);
    }
}
