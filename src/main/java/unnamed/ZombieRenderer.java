/*
 * Renders zombies with one of two models and layer lists, chosen for each entity just before
 * drawing. The constructor builds the normal list (base layers plus held item and zombie armour)
 * and derives a villager list from it. switchModel sets mainModel, layerRenderers and model
 * according to isVillager, and converting zombies get a shaking yaw. The overloads that take wider
 * entity types cast to Zombie and forward.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ZombieRenderer extends BipedRenderer {

    private static final ResourceLocation ZOMBIE_TEXTURE = new ResourceLocation("textures/entity/zombie/zombie.png");
    private static final ResourceLocation VILLAGER_ZOMBIE_TEXTURE = new ResourceLocation("textures/entity/zombie/zombie_villager.png");
    private final HumanoidModel normalModel;
    private final ArmsModel villagerModel;
    private final List villagerLayers;
    private final List normalLayers;

    public ZombieRenderer(RenderManager renderManager) {
        super(renderManager, new ZombieModel(), 0.5f, 1.0f);
        // Captures the first layer the base renderer added before any layers here are appended.
        Drawable firstLayer = (Drawable) layerRenderers.get(0);
        normalModel = model;
        villagerModel = new ArmsModel();
        addLayer(new HeldItemLayer(this));
        ArmorLayer armorLayer = new ArmorLayer(this) {
            @Override
            protected void initModels() {
                innerArmor = new ZombieModel(0.5f, true);
                outerArmor = new ZombieModel(1.0f, true);
            }
        };
        addLayer(armorLayer);
        // Copies the current list, so the removeLayer and addLayer calls below change only
        // layerRenderers and not this copy.
        normalLayers = Lists.newArrayList(layerRenderers);
        // If the base added a head layer, the villager list swaps it for one bound to the villager
        // model's head.
        if (firstLayer instanceof HeadLayer) {
            removeLayer(firstLayer);
            addLayer(new HeadLayer(villagerModel.head));
        }
        // The villager list drops the zombie armour layer and gains a ModelHolderRenderer instead.
        removeLayer(armorLayer);
        addLayer(new ModelHolderRenderer(this));
        villagerLayers = Lists.newArrayList(layerRenderers);
    }

    public void doRender(Zombie entity, double x, double y, double z, float yaw, float partialTicks) {
        // Must run before super.doRender, which draws with the model and layers set here.
        switchModel(entity);
        super.doRender(entity, x, y, z, yaw, partialTicks);
    }

    protected ResourceLocation getZombieTexture(Zombie entity) {
        return entity.isVillager() ? VILLAGER_ZOMBIE_TEXTURE : ZOMBIE_TEXTURE;
    }

    /**
     * These shared fields stay set to the last drawn zombie's type until the next call.
     */
    private void switchModel(Zombie entity) {
        if (entity.isVillager()) {
            mainModel = villagerModel;
            layerRenderers = villagerLayers;
        } else {
            mainModel = normalModel;
            layerRenderers = normalLayers;
        }
        model = (HumanoidModel) mainModel;
    }

    protected void applyRotations(Zombie entity, float ageInTicks, float rotationYaw, float partialTicks) {
        if (entity.isConverting()) {
            // cos(ticks * 3.25) * π/4 adds a yaw wobble of up to about ±0.785.
            rotationYaw += (float) ((Math.cos((double) entity.ticksExisted * 3.25D) * Math.PI * 0.25D));
        }
        super.applyRotations(entity, ageInTicks, rotationYaw, partialTicks);
    }

    @Override
    protected ResourceLocation getSteveTexture(CreatureEntity entity) {
        return getZombieTexture((Zombie) entity);
    }

    @Override
    public void doRender(CreatureEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((Zombie) entity, x, y, z, yaw, partialTicks);
    }

    @Override
    protected void applyRotations(EntityLivingBase entity, float ageInTicks, float rotationYaw, float partialTicks) {
        applyRotations((Zombie) entity, ageInTicks, rotationYaw, partialTicks);
    }

    @Override
    public void doRender(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((Zombie) entity, x, y, z, yaw, partialTicks);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return getZombieTexture((Zombie) entity);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((Zombie) entity, x, y, z, yaw, partialTicks);
    }
}
