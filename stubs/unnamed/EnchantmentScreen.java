// Stand-in for the game's enchanting table screen.
package unnamed;

public class EnchantmentScreen extends ScreenBase {
    private final InventoryPlayer playerInventory;
    private final World world;
    private final Configurable nameable;

    public EnchantmentScreen(InventoryPlayer playerInventory, World world, Configurable nameable) {
        this.playerInventory = playerInventory;
        this.world = world;
        this.nameable = nameable;
    }
}
