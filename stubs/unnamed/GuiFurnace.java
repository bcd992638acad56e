// Stand-in for the game's furnace screen: the furnace's container on a plain panel, with its burn time left (a red bar) and its cooking progress (a white bar).
package unnamed;

public class GuiFurnace extends AbstractContainerScreen {
    private final InventoryPlayer playerInventory;
    private final ContainerInventory furnaceInventory;

    public GuiFurnace(InventoryPlayer playerInventory, ContainerInventory furnaceInventory) {
        super(new FurnaceContainer(playerInventory, furnaceInventory));
        this.playerInventory = playerInventory;
        this.furnaceInventory = furnaceInventory;
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
        // The game's furnace screen centres this title and also labels the player's inventory;
        // this stub draws only the furnace name, left-aligned.
        this.fontRenderer.drawString(this.furnaceInventory.getName(), 8.0F, 6.0F, 4210752);
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        this.drawTexturedModalRect(this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);
        int burn = this.furnaceInventory.getMaxStackSize(1) == 0 ? 0 : this.furnaceInventory.getMaxStackSize(0) * 14 / this.furnaceInventory.getMaxStackSize(1);
        drawRect(this.guiLeft + 57, this.guiTop + 50 - burn, this.guiLeft + 71, this.guiTop + 50, 0xFFE04010);
        int cook = this.furnaceInventory.getMaxStackSize(3) == 0 ? 0 : this.furnaceInventory.getMaxStackSize(2) * 24 / this.furnaceInventory.getMaxStackSize(3);
        drawRect(this.guiLeft + 79, this.guiTop + 38, this.guiLeft + 79 + cook, this.guiTop + 42, 0xFFFFFFFF);
    }
}
