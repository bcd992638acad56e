// Stand-in for the game's double-chest inventory: two chest inventories shown as one.
package unnamed;

public interface CombinedInventory extends ContainerInventory {
    boolean containsInventory(ContainerInventory inventory);
}
