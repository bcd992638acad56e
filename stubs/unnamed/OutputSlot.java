// Stand-in for the game's furnace fuel slot: takes only fuel.
package unnamed;

public class OutputSlot extends Slot {
    public OutputSlot(ContainerInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        return FuelUtil.isFuel(stack);
    }
}
