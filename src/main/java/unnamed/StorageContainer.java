/*
 * Lays out a container screen with one row of slots for the opened inventory, followed by the
 * player's three main rows and the hotbar. Shift-clicking moves stacks between those two groups.
 * Construction calls inventory.open, closing calls inventory.close, and canUse decides whether
 * access is allowed.
 */
package unnamed;

public class StorageContainer extends Container2 {
    private final ContainerInventory inventory;

    public StorageContainer( InventoryPlayer inventoryPlayer,  ContainerInventory inventory, EntityPlayer player) {
        this.inventory = inventory;
        inventory.open(player);
        byte playerInventoryTop = 51;
        int slotIndex = 0;
        while (slotIndex < inventory.getSize()) {
            // Container slots sit in one row at y 20, spaced 18 apart from x 44; for example, slot
            // 2 is at x 80.
            this.addSlot(new Slot(inventory, slotIndex, 44 + slotIndex * 18, 20));
            ++slotIndex;
        }
        int row = 0;
        while (row < 3) {
            int column = 0;
            while (column < 9) {
                // Player inventory indices 9–35 fill the rows from y 51 downward; for example, row
                // 1, column 0 is index 18 at y 69.
                this.addSlot(new Slot(inventoryPlayer, column + row * 9 + 9, 8 + column * 18, row * 18 + playerInventoryTop));
                ++column;
            }
            ++row;
        }
        int hotbarRow = 0;
        while (hotbarRow < 9) {
            // Hotbar indices 0–8 sit 58 below the top of the main rows.
            this.addSlot(new Slot(inventoryPlayer, hotbarRow, 8 + hotbarRow * 18, 58 + playerInventoryTop));
            ++hotbarRow;
        }
    }

    @Override
    public boolean canInteractWith( EntityPlayer playerIn) {
        return this.inventory.canUse(playerIn);
    }


    @Override
    public ItemStack transferStackInSlot( EntityPlayer playerIn,  int index) {
        ItemStack result = null;
        final Slot slot = (Slot)this.inventorySlots.get(index);
        if (slot != null && slot.getHasStack()) {
            final ItemStack rstack = slot.getStack();
            result = rstack.copy();
            // Indices below the container size belong to the container, so those stacks merge into
            // the player slots, searching from the end. Any other stack merges into the container
            // slots, searching from the start.
            if (index < this.inventory.getSize()) {
                if (!this.mergeItemStack(rstack, this.inventory.getSize(), this.inventorySlots.size(), true)) {
                    return null;
                }
            }
            else if (!this.mergeItemStack(rstack, 0, this.inventory.getSize(), false)) {
                return null;
            }
            if (rstack.stackSize == 0) {
                slot.putStack(null);
            }
            else {
                slot.onSlotChanged();
            }
        }
        return result;
    }

    @Override
    public void onContainerClosed( EntityPlayer player) {
        super.onContainerClosed(player);
        this.inventory.close(player);
    }
}
