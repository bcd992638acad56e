// Stand-in for the game's inventory screen: the player's own container (its 2x2 crafting grid, armour, inventory and hotbar) on a plain panel, with the grid's title.
package unnamed;

public class InventoryScreen extends AbstractContainerScreen {
    public InventoryScreen(EntityPlayer player) {
        super(player.inventoryContainer);
        this.allowUserInput = true;
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
        this.fontRenderer.drawString("Crafting", 98.0F, 6.0F, 4210752);
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        // Unlike the game's screen, the player figure is not drawn.
        this.drawTexturedModalRect(this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);
    }
}
