// Stand-in for the game's armour layer: draws the armour an entity wears; the stand-in entities wear none, so it draws nothing.
package unnamed;

public class ArmorLayer implements Drawable {
    protected HumanoidModel innerArmor;
    protected HumanoidModel outerArmor;
    private final LivingRenderer renderer;

    public ArmorLayer(LivingRenderer renderer) {
        this.renderer = renderer;
        this.initModels();
    }

    protected void initModels() {
        this.innerArmor = new HumanoidModel(0.5F);
        this.outerArmor = new HumanoidModel(1.0F);
    }

    @Override
    public void draw(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
