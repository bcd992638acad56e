// Stand-in for the game's dispenser container: the dispenser's slots in rows of three, then the player's main rows and hotbar; a shift-click moves a stack between the two parts.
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
     * A shift-click moves the stack from the dispenser into the inventory (its end first), or
     * from the inventory into the dispenser; null where nothing moved.
     */
    @Override
    public ItemStack transferStackInSlot(EntityPlayer player, int index) {
        Slot slot = (Slot) this.inventorySlots.get(index);
        if (slot == null || !slot.getHasStack()) {
            return null;
        }
        ItemStack stack = slot.getStack();
        ItemStack result = stack.copy();
        int size = this.dispenserInventory.getSize();
        if (index < size ? !this.mergeItemStack(stack, size, this.inventorySlots.size(), true) : !this.mergeItemStack(stack, 0, size, false)) {
            return null;
        }
        if (stack.stackSize == 0) {
            slot.putStack(null);
        } else {
            slot.onSlotChanged();
        }
        // The game's container also calls the slot's pickup hook before returning, which this one
        // skips.
        return result;
    }
}
