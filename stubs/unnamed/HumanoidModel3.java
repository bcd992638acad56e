// Stand-in for the game's creeper model: head, body and four short legs on a 64x32 sheet; the legs swing with the walk.
package unnamed;

public class HumanoidModel3 extends ModelBase {
    private final ModelRenderer head;
    private final ModelRenderer body;
    private final ModelRenderer[] legs = new ModelRenderer[4];

    public HumanoidModel3() {
        this(0.0F);
    }

    public HumanoidModel3(float scale) {
        this.head = new ModelRenderer(this, 0, 0);
        this.head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale);
        this.head.setRotationPoint(0.0F, 6.0F, 0.0F);
        this.body = new ModelRenderer(this, 16, 16);
        this.body.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale);
        this.body.setRotationPoint(0.0F, 6.0F, 0.0F);
        float[][] at = {{-2.0F, 4.0F}, {2.0F, 4.0F}, {-2.0F, -4.0F}, {2.0F, -4.0F}};
        for (int i = 0; i < 4; i++) {
            this.legs[i] = new ModelRenderer(this, 0, 16);
            this.legs[i].addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
            this.legs[i].setRotationPoint(at[i][0], 18.0F, at[i][1]);
        }
    }

    @Override
    public void renderCube(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.body.render(scale);
        for (ModelRenderer leg : this.legs) {
            leg.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        this.head.rotateAngleY = netHeadYaw / 57.295776F;
        this.head.rotateAngleX = headPitch / 57.295776F;
        for (int i = 0; i < 4; i++) {
            this.legs[i].rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (i == 1 || i == 2 ? (float) Math.PI : 0.0F)) * 1.4F * limbSwingAmount;
        }
    }
}
