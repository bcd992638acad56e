// Stand-in for the game's villager zombie's extra layer; no villager zombie is drawn here, so it draws nothing.
package unnamed;

public class ModelHolderRenderer implements Drawable {
    private final LivingRenderer renderer;

    public ModelHolderRenderer(LivingRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void draw(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
