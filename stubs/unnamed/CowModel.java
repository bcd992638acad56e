// Stand-in for the game's cow model: the four-legged base (RenderPlayer) with a head with horns, a long body and its legs set wider, on a 64x32 sheet.
package unnamed;

public class CowModel extends RenderPlayer {
    public CowModel() {
        super(12, 0.0F);
        this.head = new ModelRenderer(this, 0, 0);
        this.head.addBox(-4.0F, -4.0F, -6.0F, 8, 8, 6, 0.0F);
        this.head.setRotationPoint(0.0F, 4.0F, -8.0F);
        this.head.setTextureOffset(22, 0).addBox(-5.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
        this.head.setTextureOffset(22, 0).addBox(4.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
        this.body = new ModelRenderer(this, 18, 4);
        this.body.addBox(-6.0F, -10.0F, -7.0F, 12, 18, 10, 0.0F);
        // No udder here, which the game's model adds to the body.
        this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
        this.body.rotateAngleX = (float) Math.PI / 2.0F;
        float[][] at = {{-4.0F, 7.0F}, {4.0F, 7.0F}, {-4.0F, -6.0F}, {4.0F, -6.0F}};
        for (int i = 0; i < 4; i++) {
            this.legs[i].setRotationPoint(at[i][0], 12.0F, at[i][1]);
        }
    }
}
