/*
 * Builds the slot layout for a chest made of whole 9-slot rows, followed by the player's 27 main
 * slots and 9 hotbar slots, and moves stacks between the chest and player regions on
 * shift-transfer. The constructor opens the chest for the player and onContainerClosed closes it.
 */
package unnamed;

public class ChestContainer extends Container2 {

   private ContainerInventory inventory;
   private int rowCount;

   public ChestContainer(ContainerInventory playerInventory, ContainerInventory chestInventory, EntityPlayer player) {
      this.inventory = chestInventory;
      // Integer division: a size of 30 gives 3 rows, and the last 3 slots get no slot.
      this.rowCount = chestInventory.getSize() / 9;
      chestInventory.open(player);
      // Shifts the player rows by the chest's height relative to 4 rows: 3 rows gives -18 and 6
      // rows gives 36.
      int yOffset = (this.rowCount - 4) * 18;

      int column;
      for(int row = 0; row < this.rowCount; ++row) {
         for(column = 0; column < 9; ++column) {
            this.addSlot(new Slot(chestInventory, column + row * 9, 8 + column * 18, 18 + row * 18));
         }
      }

      for(int row = 0; row < 3; ++row) {
         for(column = 0; column < 9; ++column) {
            // Player inventory indices 9 to 35 form the main grid; the hotbar below uses 0 to 8.
            this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 103 + row * 18 + yOffset));
         }
      }

      for(int hotbarSlot = 0; hotbarSlot < 9; ++hotbarSlot) {
         this.addSlot(new Slot(playerInventory, hotbarSlot, 8 + hotbarSlot * 18, 161 + yOffset));
      }

   }

   @Override
   public boolean canInteractWith(EntityPlayer playerIn) {
      return this.inventory.canUse(playerIn);
   }

   @Override
   public ItemStack transferStackInSlot(EntityPlayer playerIn, int index) {
      // Returns a copy of the stack as it was before the move, or null when the slot is empty or
      // the merge fails.
      ItemStack result = null;
      Slot slot = (Slot)this.inventorySlots.get(index);
      if(slot != null && slot.getHasStack()) {
         ItemStack stack = slot.getStack();
         result = stack.copy();
         // Container slots 0 to rowCount*9-1 are the chest; a stack from there goes to the player
         // slots, filled from the end, and any other stack goes to the chest.
         if(index < this.rowCount * 9) {
            if(!this.mergeItemStack(stack, this.rowCount * 9, this.inventorySlots.size(), true)) {
               return null;
            }
         } else if(!this.mergeItemStack(stack, 0, this.rowCount * 9, false)) {
            return null;
         }

         if(stack.stackSize == 0) {
            slot.putStack((ItemStack)null);
         } else {
            slot.onSlotChanged();
         }
      }

      return result;
   }

   @Override
   public void onContainerClosed(EntityPlayer player) {
      super.onContainerClosed(player);
      this.inventory.close(player);
   }

   public ContainerInventory getChestInventory() {
      return this.inventory;
   }


}
