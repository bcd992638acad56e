// Stand-in for the game's minecart model: a bottom and four sides on a 64x32 sheet.
package unnamed;

public class MinecartModel extends ModelBase {
    private final ModelRenderer[] sides = new ModelRenderer[5];

    public MinecartModel() {
        this.sides[0] = new ModelRenderer(this, 0, 10);
        this.sides[0].addBox(-10.0F, -8.0F, -1.0F, 20, 16, 2, 0.0F);
        this.sides[0].setRotationPoint(0.0F, 4.0F, 0.0F);
        this.sides[0].rotateAngleX = (float) Math.PI / 2F;
        float[][] at = {{-9.0F, 0.0F, (float) Math.PI * 3F / 2F}, {9.0F, 0.0F, (float) Math.PI / 2F}, {0.0F, -7.0F, (float) Math.PI}, {0.0F, 7.0F, 0.0F}};
        for (int i = 1; i < 5; i++) {
            this.sides[i] = new ModelRenderer(this, 0, 0);
            this.sides[i].addBox(i < 3 ? -8.0F : -10.0F, -9.0F, -1.0F, i < 3 ? 16 : 20, 8, 2, 0.0F);
            this.sides[i].setRotationPoint(at[i - 1][0], 4.0F, at[i - 1][1]);
            this.sides[i].rotateAngleY = at[i - 1][2];
        }
    }

    @Override
    public void renderCube(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Draws five parts; the game's minecart model adds an inner floor whose height it sets
        // from the age argument.
        for (ModelRenderer side : this.sides) {
            side.render(scale);
        }
    }
}
