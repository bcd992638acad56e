// Stand-in for the game's witch model: the humanoid model with its arms folded, the right arm the part that holds an item.
package unnamed;

public class WitchModel extends HumanoidModel {
    public ModelRenderer holdingPart;

    public WitchModel() {
        super(0.0F, 0.0F, 64, 128);
        this.holdingPart = this.rightArm;
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.rightArm.rotateAngleX = -0.75F;
        this.leftArm.rotateAngleX = -0.75F;
    }
}
