// Stand-in for the game's horse inventory screen.
package unnamed;

/**
 * Unlike the game's horse screen, a container screen, this stub builds no container and draws
 * nothing.
 */
public class HorseInventoryScreen extends ScreenBase {
    private final InventoryPlayer playerInventory;
    private final ContainerInventory horseInventory;
    private final Horse horse;

    public HorseInventoryScreen(InventoryPlayer playerInventory, ContainerInventory horseInventory, Horse horse) {
        this.playerInventory = playerInventory;
        this.horseInventory = horseInventory;
        this.horse = horse;
    }
}
