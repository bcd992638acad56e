// Stand-in for the game's dispenser container: the dispenser's slots in rows of three, then the player's main rows and hotbar.
package unnamed;

public class DispenserContainer extends Container2 {
    private final ContainerInventory dispenserInventory;

    public DispenserContainer(InventoryPlayer playerInventory, ContainerInventory dispenserInventory) {
        this.dispenserInventory = dispenserInventory;
        for (int i = 0; i < dispenserInventory.getSize(); ++i) {
            this.addSlot(new Slot(dispenserInventory, i, 8 + i % 3 * 18, 18 + i / 3 * 18));
        }
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 85 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.addSlot(new Slot(playerInventory, column, 8 + column * 18, 143));
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        return this.dispenserInventory.canUse(player);
    }

    /**
     * The stand-in moves nothing on a shift-click.
     */
    @Override
    public ItemStack transferStackInSlot(EntityPlayer player, int index) {
        return null;
    }
}
