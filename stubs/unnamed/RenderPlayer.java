// Stand-in for the game's four-legged model base (named RenderPlayer in the project's files): head, body and four legs of a given height on a 64x32 sheet; the head follows the look, the legs swing with the walk.
package unnamed;

public class RenderPlayer extends ModelBase {
    public ModelRenderer head;
    public ModelRenderer body;
    public ModelRenderer[] legs = new ModelRenderer[4];

    public RenderPlayer(int legHeight, float scale) {
        this.head = new ModelRenderer(this, 0, 0);
        this.head.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, scale);
        this.head.setRotationPoint(0.0F, 18 - legHeight, -6.0F);
        this.body = new ModelRenderer(this, 28, 8);
        this.body.addBox(-5.0F, -10.0F, -7.0F, 10, 16, 8, scale);
        this.body.setRotationPoint(0.0F, 17 - legHeight, 2.0F);
        this.body.rotateAngleX = (float) Math.PI / 2F;
        float[][] at = {{-3.0F, 7.0F}, {3.0F, 7.0F}, {-3.0F, -5.0F}, {3.0F, -5.0F}};
        for (int i = 0; i < 4; i++) {
            this.legs[i] = new ModelRenderer(this, 0, 16);
            this.legs[i].addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
            this.legs[i].setRotationPoint(at[i][0], 24 - legHeight, at[i][1]);
        }
    }

    @Override
    public void renderCube(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // Every entity is drawn at full size, while the game draws a young animal's body and legs
        // at half size, with the head shifted to match.
        this.head.render(scale);
        this.body.render(scale);
        for (ModelRenderer leg : this.legs) {
            leg.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        this.head.rotateAngleX = headPitch / 57.295776F;
        this.head.rotateAngleY = netHeadYaw / 57.295776F;
        for (int i = 0; i < 4; i++) {
            this.legs[i].rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (i == 1 || i == 2 ? (float) Math.PI : 0.0F)) * 1.4F * limbSwingAmount;
        }
    }
}
