// Stand-in for the game's slime model (named MooshroomModel in the project's files): with texture offset 0 the outer 8-pixel cube, otherwise the inner body with eyes and mouth.
package unnamed;

public class MooshroomModel extends ModelBase {
    private final ModelRenderer[] parts;

    public MooshroomModel(int textureOffsetY) {
        if (textureOffsetY > 0) {
            ModelRenderer body = new ModelRenderer(this, 0, textureOffsetY);
            body.addBox(-3.0F, 17.0F, -3.0F, 6, 6, 6);
            ModelRenderer rightEye = new ModelRenderer(this, 32, 0);
            rightEye.addBox(-3.25F, 18.0F, -3.5F, 2, 2, 2);
            ModelRenderer leftEye = new ModelRenderer(this, 32, 4);
            leftEye.addBox(1.25F, 18.0F, -3.5F, 2, 2, 2);
            ModelRenderer mouth = new ModelRenderer(this, 32, 8);
            mouth.addBox(0.0F, 21.0F, -3.5F, 1, 1, 1);
            this.parts = new ModelRenderer[] {body, rightEye, leftEye, mouth};
        } else {
            ModelRenderer body = new ModelRenderer(this, 0, 0);
            body.addBox(-4.0F, 16.0F, -4.0F, 8, 8, 8);
            this.parts = new ModelRenderer[] {body};
        }
    }

    @Override
    public void renderCube(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        for (ModelRenderer part : this.parts) {
            part.render(scale);
        }
    }
}
