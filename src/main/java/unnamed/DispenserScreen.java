/*
 * Dispenser container screen: draws the dispenser title centred at the top and the player
 * inventory title lower down, over a fixed background texture centred on screen.
 */
package unnamed;

public class DispenserScreen extends AbstractContainerScreen
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/dispenser.png");
    /** The player's inventory. */
    private final InventoryPlayer playerInventory;
    /** The dispenser's inventory. */
    public ContainerInventory dispenserInventory;

    public DispenserScreen(InventoryPlayer playerInv, ContainerInventory dispenserInv)
    {
        super(new DispenserContainer(playerInv, dispenserInv));
        this.playerInventory = playerInv;
        this.dispenserInventory = dispenserInv;
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY)
    {
        String s = this.dispenserInventory.getResource().getUnformattedText();
        // Centred: e.g. xSize 176 and text 40 wide give x = 88 - 20 = 68.
        this.fontRenderer.drawString(s, (float)(this.xSize / 2 - this.fontRenderer.getStringWidth(s) / 2), 6.0F, 4210752);
        // Sits 94 pixels above the panel's bottom edge (ySize - 96 + 2).
        this.fontRenderer.drawString(this.playerInventory.getResource().getUnformattedText(), 8.0F, (float)(this.ySize - 96 + 2), 4210752);
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
    {
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.minecraft.getTextureManager().bindTexture(TEXTURE);
        // Centres the panel: e.g. width 400 and xSize 176 give a left edge of 112.
        int i = (this.width - this.xSize) / 2;
        int j = (this.height - this.ySize) / 2;
        this.drawTexturedModalRect(i, j, 0, 0, this.xSize, this.ySize);
    }
}
