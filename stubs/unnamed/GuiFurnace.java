// Stand-in for the game's furnace screen.
package unnamed;

public class GuiFurnace extends ScreenBase {
    private final InventoryPlayer playerInventory;
    private final ContainerInventory furnaceInventory;

    public GuiFurnace(InventoryPlayer playerInventory, ContainerInventory furnaceInventory) {
        this.playerInventory = playerInventory;
        this.furnaceInventory = furnaceInventory;
    }
}
