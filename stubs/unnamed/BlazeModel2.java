// Stand-in for the game's ghast model: a cube body with nine tentacles below it, swaying with age.
package unnamed;

public class BlazeModel2 extends ModelBase {
    private final ModelRenderer body;
    private final ModelRenderer[] tentacles = new ModelRenderer[9];

    public BlazeModel2() {
        this.body = new ModelRenderer(this, 0, 0);
        this.body.addBox(-8.0F, -8.0F, -8.0F, 16, 16, 16);
        this.body.rotationPointY = 17.6F;
        for (int i = 0; i < 9; i++) {
            this.tentacles[i] = new ModelRenderer(this, 0, 0);
            // Tentacle lengths here cycle through 2, 5 and 8. The game's ghast model draws each
            // length from a random source with a fixed seed.
            this.tentacles[i].addBox(-1.0F, 0.0F, -1.0F, 2, 2 + i % 3 * 3, 2);
            this.tentacles[i].setRotationPoint((i % 3 - 1) * 5.0F, 24.6F, (i / 3 - 1) * 5.0F);
        }
    }

    @Override
    public void renderCube(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        for (int i = 0; i < 9; i++) {
            this.tentacles[i].rotateAngleX = 0.2F * MathHelper.sin(ageInTicks * 0.3F + i) + 0.4F;
        }
        GlStateCache.pushMatrix();
        GlStateCache.translate(0.0F, 0.6F, 0.0F);
        this.body.render(scale);
        for (ModelRenderer tentacle : this.tentacles) {
            tentacle.render(scale);
        }
        GlStateCache.popMatrix();
    }
}
