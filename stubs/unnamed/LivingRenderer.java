// Stand-in for the game's living entity renderer: places and turns the entity, binds its texture, poses and draws its model, then its layers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class LivingRenderer extends EntityRenderer {
    protected ModelBase mainModel;
    protected List layerRenderers = new ArrayList();

    public LivingRenderer(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager);
        this.mainModel = model;
        this.shadowSize = shadowSize;
    }

    public boolean addLayer(Drawable layer) {
        return this.layerRenderers.add(layer);
    }

    public boolean removeLayer(Drawable layer) {
        return this.layerRenderers.remove(layer);
    }

    public ModelBase getModel() {
        return this.mainModel;
    }

    /**
     * Moves the matrix to where a held item sits; the base leaves it.
     */
    public void transformHeldItem() {
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.doRender((EntityLivingBase) entity, x, y, z, yaw, partialTicks);
    }

    public void doRender(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks) {
        GlStateCache.pushMatrix();
        GlStateCache.disableCullFace();
        GlStateCache.translate((float) x, (float) y, (float) z);
        float ageInTicks = entity.ticksExisted + partialTicks;
        this.applyRotations(entity, ageInTicks, entity.rotationYaw, partialTicks);
        GlStateCache.enableRescaleNormal();
        GlStateCache.scale(-1.0F, -1.0F, 1.0F);
        this.preRenderCallback(entity, partialTicks);
        GlStateCache.translate(0.0F, -1.5078125F, 0.0F);
        // Unlike the game, which takes limb swing and its amount from the entity, both are always
        // zero here, so the limbs stay still.
        this.mainModel.setLivingAnimations(entity, 0.0F, 0.0F, partialTicks);
        if (this.bindEntityTexture(entity)) {
            // The head's yaw relative to the body is always zero here, so the head never turns
            // apart from the body as it does in the game.
            this.mainModel.renderCube(entity, 0.0F, 0.0F, ageInTicks, 0.0F, entity.rotationPitch, 0.0625F);
        }
        for (Object layer : this.layerRenderers) {
            ((Drawable) layer).draw(entity, 0.0F, 0.0F, partialTicks, ageInTicks, 0.0F, entity.rotationPitch, 0.0625F);
        }
        GlStateCache.disableRescaleNormal();
        GlStateCache.enableCullFace();
        GlStateCache.popMatrix();
    }

    protected void applyRotations(EntityLivingBase entity, float ageInTicks, float rotationYaw, float partialTicks) {
        // Unlike the game, this never tips a dying entity over, so getDeathMaxRotation goes
        // unread.
        GlStateCache.rotate(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
    }

    protected void preRenderCallback(EntityLivingBase entity, float partialTicks) {
    }

    /**
     * A colour laid over the entity (alpha in the top byte); none by default.
     */
    protected int getColorMultiplier(EntityLivingBase entity, float brightness, float partialTicks) {
        return 0;
    }

    protected float getDeathMaxRotation(EntityLivingBase entity) {
        return 90.0F;
    }

    /**
     * The lightmap at the entity's brightness, for a layer drawn after the model.
     */
    public void applyBrightness(EntityLivingBase entity, float partialTicks) {
        int brightness = entity.getBrightnessForRender(partialTicks);
        GlHelper.setLightmapCoords(GlHelper.lightmapTexUnit, brightness % 65536, brightness / 65536);
    }
}
