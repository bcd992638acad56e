// Stand-in for the game's held-item renderer: a block item is drawn as its block's cube (the stand-in block renderer), other items are not drawn.
package unnamed;

public class ItemRenderer {
    public void renderItem(EntityLivingBase entity, ItemStack stack, ItemTransforms.Type transform) {
        if (stack != null && stack.getItem() instanceof ItemBlock && Block.fromItem(stack.getItem()) != Blocks.AIR) {
            Minecraft2.getMinecraft().getBlockRendererDispatcher().renderBlockBrightness(Block.fromItem(stack.getItem()), 1.0F);
        }
    }
}
