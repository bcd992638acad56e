// Stand-in for the game's boat model: a bottom and four sides on a 64x32 sheet.
package unnamed;

public class ModelBoat extends ModelBase {
    private final ModelRenderer[] parts = new ModelRenderer[5];

    public ModelBoat() {
        this.parts[0] = new ModelRenderer(this, 0, 8);
        this.parts[0].addBox(-12.0F, -8.0F, -3.0F, 24, 16, 4, 0.0F);
        this.parts[0].setRotationPoint(0.0F, 4.0F, 0.0F);
        this.parts[0].rotateAngleX = (float) Math.PI / 2F;
        this.parts[1] = new ModelRenderer(this, 0, 0);
        this.parts[1].addBox(-10.0F, -7.0F, -1.0F, 20, 6, 2, 0.0F);
        this.parts[1].setRotationPoint(-11.0F, 4.0F, 0.0F);
        this.parts[1].rotateAngleY = (float) Math.PI * 3F / 2F;
        this.parts[2] = new ModelRenderer(this, 0, 0);
        this.parts[2].addBox(-10.0F, -7.0F, -1.0F, 20, 6, 2, 0.0F);
        this.parts[2].setRotationPoint(11.0F, 4.0F, 0.0F);
        this.parts[2].rotateAngleY = (float) Math.PI / 2F;
        this.parts[3] = new ModelRenderer(this, 0, 0);
        this.parts[3].addBox(-10.0F, -7.0F, -1.0F, 20, 6, 2, 0.0F);
        this.parts[3].setRotationPoint(0.0F, 4.0F, -7.0F);
        this.parts[3].rotateAngleY = (float) Math.PI;
        this.parts[4] = new ModelRenderer(this, 0, 0);
        this.parts[4].addBox(-10.0F, -7.0F, -1.0F, 20, 6, 2, 0.0F);
        this.parts[4].setRotationPoint(0.0F, 4.0F, 7.0F);
    }

    @Override
    public void renderCube(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        for (ModelRenderer part : this.parts) {
            part.render(scale);
        }
    }
}
