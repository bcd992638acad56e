// Stand-in for the game's crafting table screen: the table's container (3x3 grid, result, inventory) on a plain panel.
package unnamed;

public class CraftingScreen extends AbstractContainerScreen {
    private final InventoryPlayer playerInventory;
    private final World world;

    public CraftingScreen(InventoryPlayer playerInventory, World world) {
        super(new CraftingContainer(playerInventory, world, BlockPos.ORIGIN));
        this.playerInventory = playerInventory;
        this.world = world;
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
        // A fixed untranslated title and no inventory label, unlike the game's.
        this.fontRenderer.drawString("Crafting", 28.0F, 6.0F, 4210752);
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        this.drawTexturedModalRect(this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);
    }
}
