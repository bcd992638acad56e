// Stand-in for the game's block-entity renderer base: binds textures through the game's texture manager.
package unnamed;

public abstract class TileEntitySpecialRenderer {
    public abstract void render(TileEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage);

    protected void bindTexture(ResourceLocation location) {
        Minecraft2.getMinecraft().getTextureManager().bindTexture(location);
    }
}
