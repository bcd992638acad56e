// Stand-in for the game's anvil screen.
package unnamed;

public class AnvilScreen extends ScreenBase {
    private final InventoryPlayer playerInventory;
    private final World world;

    public AnvilScreen(InventoryPlayer playerInventory, World world) {
        this.playerInventory = playerInventory;
        this.world = world;
    }
}
