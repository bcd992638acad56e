/*
 * Draws the item a living entity holds, attached to its humanoid model's right arm. All transforms
 * sit inside one matrix push and pop so they do not leak into later draws. Players with a fishing
 * hook out show a fishing rod instead.
 */
package unnamed;

public class HeldItemLayer implements Drawable {
    private final LivingRenderer renderer;

    public HeldItemLayer(LivingRenderer renderer) {
        this.renderer = renderer;
    }


    @Override
    public void draw(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale) {

        ItemStack itemstack = entity.getHeldItem();

        if (itemstack != null) {
            GlStateCache.pushMatrix();

            // When the model's visible flag is set, the item is moved, tilted and drawn at half
            // size before the arm transform.
            if (this.renderer.getModel().visible) {
                float size = 0.5F;

                GlStateCache.translate(0.0F, 0.625F, 0.0F);
                GlStateCache.rotate(-20.0F, -1.0F, 0.0F, 0.0F);
                GlStateCache.scale(size, size, size);
            }

            ((HumanoidModel) this.renderer.getModel()).renderRightArm(0.0625F);
            GlStateCache.translate(-0.0625F, 0.4375F, 0.0625F);
            if (entity instanceof EntityPlayer && ((EntityPlayer) entity).fishingHook != null) {
                // A count-0 rod stack is made only for drawing; the entity's held stack is not
                // changed.
                itemstack = new ItemStack(Items.FISHING_ROD, 0);
            }
            Item item = itemstack.getItem();
            Minecraft2 minecraft = Minecraft2.getInstance();

            // Block items whose render type is 2 get an extra tilt and a scale that flips X and Y.
            if (item instanceof ItemBlock && Block.fromItem(item).getRenderType() == 2) {
                GlStateCache.translate(0.0F, 0.1875F, -0.3125F);
                GlStateCache.rotate(20.0F, 1.0F, 0.0F, 0.0F);
                GlStateCache.rotate(45.0F, 0.0F, 1.0F, 0.0F);
                float size = 0.375F;
                GlStateCache.scale(-size, -size, size);
            }

            ItemRenderer rendererItem = minecraft.getItemInHandRenderer();

            rendererItem.renderItem(entity, itemstack, ItemTransforms.Type.THIRD_PERSON);
            GlStateCache.popMatrix();
        }
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
