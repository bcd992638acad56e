// Stand-in for the game's zombie model: the humanoid model with both arms held forward.
package unnamed;

public class ZombieModel extends HumanoidModel {
    public ZombieModel() {
        this(0.0F, false);
    }

    public ZombieModel(float scale, boolean armor) {
        super(scale, 0.0F, 64, armor ? 32 : 64);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // Fixed, unlike the game's model, which adds an attack swing and an idle sway.
        this.rightArm.rotateAngleX = -1.5707964F;
        this.leftArm.rotateAngleX = -1.5707964F;
    }
}
