// Stand-in for the game's item renderer (named DefaultTheme in the project's files): draws an item stack in a screen as a square in a colour of its item with the name's first letters, an empty slot as a dark square, and the count; in the world a block item as its block, the compass as its sprite.
package unnamed;

import org.lwjgl.opengl.GL11;

public class DefaultTheme {
    public float zLevel;

    public void renderItemIntoGUI(ItemStack stack, int x, int y) {
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        if (stack == null) {
            Gui.drawRect(x, y, x + 16, y + 16, 0xFF8B8B8B);
        } else {
            String name = stack.getItem().getItemStackDisplayName(stack);
            int colour = 0xFF000000 | (name.hashCode() * 0x9E3779B1 >>> 8) & 0x7F7F7F | 0x404040;
            Gui.drawRect(x, y, x + 16, y + 16, stack.isItemEnchanted() ? 0xFFB050FF : colour);
            Minecraft2.getInstance().fontRenderer.drawString(name.substring(0, Math.min(2, name.length())), x + 1, y + 1, 0xFFFFFFFF);
        }
        GL11.glPopAttrib();
    }

    public void renderItemOverlayIntoGUI(FontRenderer font, ItemStack stack, int x, int y, String text) {
        // No durability bar is drawn, where the game draws one under a damaged item.
        if (stack != null && (stack.stackSize != 1 || text != null)) {
            String count = text == null ? String.valueOf(stack.stackSize) : text;
            GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            font.drawString(count, x + 17 - font.getStringWidth(count), y + 8, 0xFFFFFFFF);
            GL11.glPopAttrib();
        }
    }

    /**
     * A block item is drawn as a block in 3D; other items are flat.
     */
    public boolean isThreeDimensional(ItemStack stack) {
        return stack.getItem() instanceof ItemBlock;
    }

    public void renderItemModel(ItemStack stack) {
        // Items other than block items and the compass draw nothing here, where the game draws
        // every item's model.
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
