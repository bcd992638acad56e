// Stand-in for the game's iron golem model: a broad humanoid with long arms, the arms swinging with the walk.
package unnamed;

public class HumanoidModel2 extends ModelBase {
    public ModelRenderer head;
    public ModelRenderer body;
    public ModelRenderer rightArm;
    public ModelRenderer leftArm;
    public ModelRenderer rightLeg;
    public ModelRenderer leftLeg;

    public HumanoidModel2() {
        this.textureWidth = 128;
        this.textureHeight = 128;
        this.head = new ModelRenderer(this, 0, 0);
        this.head.addBox(-4.0F, -12.0F, -5.5F, 8, 10, 8);
        this.head.setRotationPoint(0.0F, -7.0F, -2.0F);
        this.body = new ModelRenderer(this, 0, 40);
        this.body.addBox(-9.0F, -2.0F, -6.0F, 18, 12, 11);
        this.body.setRotationPoint(0.0F, -7.0F, 0.0F);
        this.rightArm = new ModelRenderer(this, 60, 21);
        this.rightArm.addBox(-13.0F, -2.5F, -3.0F, 4, 30, 6);
        this.rightArm.setRotationPoint(0.0F, -7.0F, 0.0F);
        this.leftArm = new ModelRenderer(this, 60, 58);
        this.leftArm.addBox(9.0F, -2.5F, -3.0F, 4, 30, 6);
        this.leftArm.setRotationPoint(0.0F, -7.0F, 0.0F);
        this.rightLeg = new ModelRenderer(this, 37, 0);
        this.rightLeg.addBox(-3.5F, -3.0F, -3.0F, 6, 16, 5);
        this.rightLeg.setRotationPoint(-4.0F, 11.0F, 0.0F);
        this.leftLeg = new ModelRenderer(this, 60, 0);
        this.leftLeg.addBox(-3.5F, -3.0F, -3.0F, 6, 16, 5);
        this.leftLeg.setRotationPoint(5.0F, 11.0F, 0.0F);
    }

    @Override
    public void renderCube(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.body.render(scale);
        this.rightLeg.render(scale);
        this.leftLeg.render(scale);
        this.rightArm.render(scale);
        this.leftArm.render(scale);
    }

    /**
     * The entity is ignored here, so the arms never rise for an attack or hold out a flower,
     * unlike the game's golem model, which poses them from the golem's timers.
     */
    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        this.head.rotateAngleY = netHeadYaw / 57.295776F;
        this.head.rotateAngleX = headPitch / 57.295776F;
        this.rightLeg.rotateAngleX = -1.5F * MathHelper.cos(limbSwing * 0.6662F) * limbSwingAmount;
        this.leftLeg.rotateAngleX = 1.5F * MathHelper.cos(limbSwing * 0.6662F) * limbSwingAmount;
        this.rightArm.rotateAngleX = -0.8F * MathHelper.cos(limbSwing * 0.6662F) * limbSwingAmount;
        this.leftArm.rotateAngleX = 0.8F * MathHelper.cos(limbSwing * 0.6662F) * limbSwingAmount;
    }
}
