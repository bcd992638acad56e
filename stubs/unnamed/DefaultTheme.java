// Stand-in for the game's item renderer (named DefaultTheme in the project's files): draws item stacks in screens (the stand-in draws nothing there) and a block item in the world as its block.
package unnamed;

public class DefaultTheme {
    public float zLevel;

    public void renderItemIntoGUI(ItemStack stack, int x, int y) {
    }

    public void renderItemOverlayIntoGUI(FontRenderer font, ItemStack stack, int x, int y, String text) {
    }

    /**
     * A block item is drawn as a block in 3D; the stand-in draws other items flat, as nothing.
     */
    public boolean isThreeDimensional(ItemStack stack) {
        return stack.getItem() instanceof ItemBlock;
    }

    public void renderItemModel(ItemStack stack) {
        if (stack.getItem() instanceof ItemBlock) {
            Minecraft2.getMinecraft().getBlockRendererDispatcher().renderBlockBrightness(Block.fromItem(stack.getItem()), 1.0F);
        }
    }
}
