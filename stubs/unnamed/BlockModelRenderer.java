// Stand-in for the game's block model renderer: with no baked models it draws a model as a thin wooden board at the back of the block (an item frame's shape), in the given colour.
package unnamed;

public class BlockModelRenderer {
    private static final ModelBase BOARD = new ModelBase() {
    };
    private static final ModelRenderer BOARD_PART = new ModelRenderer(BOARD, 0, 0).addBox(2.0F, 2.0F, 15.5F, 12, 12, 1);

    /**
     * The model argument is not used; the game's renderer draws that model's own quads.
     */
    public void renderModelBrightnessColor(PathNavigation model, float brightness, float red, float green, float blue) {
        int colour = MapColor.WOOD.colorValue;
        GlStateCache.color((colour >> 16 & 255) / 255.0F * red * brightness, (colour >> 8 & 255) / 255.0F * green * brightness, (colour & 255) / 255.0F * blue * brightness, 1.0F);
        GlStateCache.disableTexture2D();
        BOARD_PART.render(0.0625F);
        GlStateCache.enableTexture2D();
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
