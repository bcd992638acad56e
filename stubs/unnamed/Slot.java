// Stand-in for the game's container slot: one index of an inventory at a place on the screen.
package unnamed;

public class Slot {
    public final ContainerInventory inventory;
    private final int slotIndex;
    public int xPos;
    public int yPos;
    public int slotNumber;

    public Slot(ContainerInventory inventory, int index, int xPosition, int yPosition) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.xPos = xPosition;
        this.yPos = yPosition;
    }

    public ItemStack getStack() {
        return this.inventory.getStack(this.slotIndex);
    }

    public boolean getHasStack() {
        return this.getStack() != null;
    }

    public void putStack(ItemStack stack) {
        this.inventory.setStack(this.slotIndex, stack);
        this.onSlotChanged();
    }

    public ItemStack decrStackSize(int amount) {
        return this.inventory.getStackAt(this.slotIndex, amount);
    }

    public void onSlotChanged() {
        this.inventory.markDirty();
    }

    public void onPickupFromSlot(EntityPlayer player, ItemStack stack) {
        this.onSlotChanged();
    }

    public boolean isItemValid(ItemStack stack) {
        return true;
    }

    public boolean canTakeStack(EntityPlayer player) {
        return true;
    }

    public int getItemStackLimit(ItemStack stack) {
        return this.getSlotStackLimit();
    }

    public int getSlotStackLimit() {
        return this.inventory.getFreeSlots();
    }

    public boolean isHere(ContainerInventory inventory, int index) {
        return inventory == this.inventory && index == this.slotIndex;
    }

    public String getBackgroundLocation() {
        return null;
    }

    public boolean isEnabled() {
        return true;
    }

    /**
     * After a shift-click: the items the slot's stack lost since the copy count as made here.
     */
    public void onSlotChange(ItemStack stack, ItemStack copy) {
        int made = copy.stackSize - stack.stackSize;
        if (made > 0) {
            this.onCrafting(copy, made);
        }
    }

    protected void onCrafting(ItemStack stack, int amount) {
    }

    protected void giveExperience(ItemStack stack) {
    }
}
