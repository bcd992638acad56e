// Stand-in for the game's brewing stand screen.
package unnamed;

public class BrewingStandScreen extends ScreenBase {
    private final InventoryPlayer playerInventory;
    private final ContainerInventory brewingStandInventory;

    public BrewingStandScreen(InventoryPlayer playerInventory, ContainerInventory brewingStandInventory) {
        this.playerInventory = playerInventory;
        this.brewingStandInventory = brewingStandInventory;
    }
}
