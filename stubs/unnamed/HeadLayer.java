// Stand-in for the game's head layer: draws the block or skull worn on the head part; the stand-in entities wear none, so it draws nothing.
package unnamed;

public class HeadLayer implements Drawable {
    private final ModelRenderer head;

    public HeadLayer(ModelRenderer head) {
        this.head = head;
    }

    @Override
    public void draw(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
