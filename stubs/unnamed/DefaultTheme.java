// Stand-in for the game's item renderer (named DefaultTheme in the project's files): draws item stacks in screens (the stand-in draws nothing there) and in the world a block item as its block, the compass as its sprite.
package unnamed;

public class DefaultTheme {
    public float zLevel;

    public void renderItemIntoGUI(ItemStack stack, int x, int y) {
    }

    public void renderItemOverlayIntoGUI(FontRenderer font, ItemStack stack, int x, int y, String text) {
    }

    /**
     * A block item is drawn as a block in 3D; other items are flat.
     */
    public boolean isThreeDimensional(ItemStack stack) {
        return stack.getItem() instanceof ItemBlock;
    }

    public void renderItemModel(ItemStack stack) {
        if (stack.getItem() instanceof ItemBlock) {
            Minecraft2.getMinecraft().getBlockRendererDispatcher().renderBlockBrightness(Block.fromItem(stack.getItem()), 1.0F);
        } else if (stack.getItem() == Items.COMPASS) {
            // The compass is its sprite, the whole of the bound atlas, on a square facing +z.
            GlStateCache.enableAlphaTest();
            GlStateCache.alphaFunc(516, 0.1F);
            Tessellator tessellator = Tessellator.getInstance();
            BufferBuilder buffer = tessellator.getBuffer();
            buffer.beginQuads();
            buffer.setNormal(0.0F, 0.0F, 1.0F);
            buffer.addVertexWithUV(-0.5D, -0.5D, 0.0D, 0.0D, 1.0D);
            buffer.addVertexWithUV(0.5D, -0.5D, 0.0D, 1.0D, 1.0D);
            buffer.addVertexWithUV(0.5D, 0.5D, 0.0D, 1.0D, 0.0D);
            buffer.addVertexWithUV(-0.5D, 0.5D, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
        }
    }
}
