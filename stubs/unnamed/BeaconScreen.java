// Stand-in for the game's beacon screen.
package unnamed;

public class BeaconScreen extends ScreenBase {
    private final InventoryPlayer playerInventory;
    private final ContainerInventory beaconInventory;

    public BeaconScreen(InventoryPlayer playerInventory, ContainerInventory beaconInventory) {
        this.playerInventory = playerInventory;
        this.beaconInventory = beaconInventory;
    }
}
