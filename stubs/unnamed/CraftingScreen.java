// Stand-in for the game's crafting table screen.
package unnamed;

public class CraftingScreen extends ScreenBase {
    private final InventoryPlayer playerInventory;
    private final World world;

    public CraftingScreen(InventoryPlayer playerInventory, World world) {
        this.playerInventory = playerInventory;
        this.world = world;
    }
}
