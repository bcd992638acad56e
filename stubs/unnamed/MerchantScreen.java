// Stand-in for the game's villager trading screen.
package unnamed;

public class MerchantScreen extends ScreenBase {
    private final InventoryPlayer playerInventory;
    private final Villager merchant;
    private final World world;

    public MerchantScreen(InventoryPlayer playerInventory, Villager merchant, World world) {
        this.playerInventory = playerInventory;
        this.merchant = merchant;
        this.world = world;
    }
}
