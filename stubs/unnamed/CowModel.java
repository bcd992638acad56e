// Stand-in for the game's cow model: head with horns, a long body and four legs on a 64x32 sheet; the head follows the look.
package unnamed;

public class CowModel extends ModelBase {
    private final ModelRenderer head;
    private final ModelRenderer body;
    private final ModelRenderer[] legs = new ModelRenderer[4];

    public CowModel() {
        this.head = new ModelRenderer(this, 0, 0);
        this.head.addBox(-4.0F, -4.0F, -6.0F, 8, 8, 6, 0.0F);
        this.head.setRotationPoint(0.0F, 4.0F, -8.0F);
        this.head.setTextureOffset(22, 0).addBox(-5.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
        this.head.setTextureOffset(22, 0).addBox(4.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
        this.body = new ModelRenderer(this, 18, 4);
        this.body.addBox(-6.0F, -10.0F, -7.0F, 12, 18, 10, 0.0F);
        this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
        this.body.rotateAngleX = (float) Math.PI / 2.0F;
        float[][] at = {{-4.0F, 7.0F}, {4.0F, 7.0F}, {-4.0F, -6.0F}, {4.0F, -6.0F}};
        for (int i = 0; i < 4; i++) {
            this.legs[i] = new ModelRenderer(this, 0, 16);
            this.legs[i].addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F);
            this.legs[i].setRotationPoint(at[i][0], 12.0F, at[i][1]);
        }
    }

    @Override
    public void renderCube(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.renderCubeAt(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.body.render(scale);
        for (ModelRenderer leg : this.legs) {
            leg.render(scale);
        }
    }

    @Override
    public void renderCubeAt(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        this.head.rotateAngleX = headPitch / 57.295776F;
        this.head.rotateAngleY = netHeadYaw / 57.295776F;
    }
}
