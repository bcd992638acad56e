/*
 * Holds a width-by-height grid of item stacks for crafting, stored row by row in one array.
 * getStackAt and setStack notify the owning Container2 through onCraftMatrixChanged each time they
 * change a slot, so it can re-check the recipe. removeStack and clear change slots without that
 * call. Most ContainerInventory methods return fixed values: the inventory is never active, has no
 * fields, and accepts any stack in any slot.
 */
package unnamed;

public class CraftingInventory implements ContainerInventory {
   /** Array containing all slots. */
   private final ItemStack[] stackList;
   /** Stored width of this crafting inventory */
   private final int width;
   /** Stored height of this crafting inventory */
   private final int height;
   /** Class containing this crafting instance */
   private final Container2 eventHandler;

   public CraftingInventory(Container2 eventHandlerIn, int widthIn, int heightIn) {
      // The slot for column c and row r is c + r * width. For example, in a 3x3 grid, column 2 of
      // row 1 is slot 5.
      int slotCount = widthIn * heightIn;
      this.stackList = new ItemStack[slotCount];
      this.eventHandler = eventHandlerIn;
      this.width = widthIn;
      this.height = heightIn;
   }

   /**
    * get the size of the inventory
    */
   @Override
   public int getSize() {
      return this.stackList.length;
   }

   /**
    * get the one slot from the inventory
    */
   @Override
   public ItemStack getStack(int slotIn) {
      // Indices at or past the size return null instead of throwing. Negative indices still reach
      // the array.
      return slotIn >= this.getSize() ? null : this.stackList[slotIn];
   }

   public ItemStack getStackInRowAndColumn(int column, int row) {
      // A column outside 0..width-1 or a negative row returns null. Otherwise the cell goes
      // through getStack, which also turns an index past the end into null.
      return column >= 0 && column < this.width && row >= 0 && row <= this.height ? this.getStack(column + row * this.width) : null;
   }

   @Override
   public String getName() {
      return "container.crafting";
   }

   @Override
   public boolean isActive() {
      return false;
   }

   /**
    * Returns the name as a text component, translated unless isActive() is true.
    */
   @Override
   public ITextComponent getResource() {
      // Because isActive always returns false, the name is always wrapped as a translation key.
      return this.isActive() ? new TextComponent(this.getName()) : new TextComponentTranslation(this.getName());
   }

   /**
    * Removes a stack from the given slot and returns it.
    */
   @Override
   public ItemStack removeStack(int index) {
      // Empties the slot and hands over the stack itself. The container is not notified.
      if(this.stackList[index] != null) {
         ItemStack itemstack = this.stackList[index];
         this.stackList[index] = null;
         return itemstack;
      } else
         return null;
   }

   @Override
   public ItemStack getStackAt(int index, int count) {
      if (this.stackList[index] != null) {
         ItemStack result;

         // If count covers the whole stack, the same stack object is returned and the slot is
         // emptied. For example, 3 items with a count of 5 returns all 3.
         if (this.stackList[index].stackSize <= count) {
            result = this.stackList[index];
            this.stackList[index] = null;
            this.eventHandler.onCraftMatrixChanged(this);
            return result;
         } else {
            // Otherwise splitStack takes count items off, so 10 items with a count of 4 returns 4
            // and leaves 6. The zero check clears a slot that splitting has left empty.
            result = this.stackList[index].splitStack(count);

            if (this.stackList[index].stackSize == 0) {
               this.stackList[index] = null;
            }

            this.eventHandler.onCraftMatrixChanged(this);
            return result;
         }
      } else {
         return null;
      }
   }

   @Override
   public void setStack(int index, ItemStack stack) {
      // Any value, null included, is stored, and the container is notified every time.
      this.stackList[index] = stack;
      this.eventHandler.onCraftMatrixChanged(this);
   }

   @Override
   public int getFreeSlots() {
      return 64;
   }

   @Override
   public void clear() {
      // Slots are nulled directly, so no change notification is sent.
      for(int j = 0; j < this.stackList.length; ++j) {
         stackList[j] = null;
      }
   }

   @Override
   public void markDirty() {
   }

   @Override
   public boolean canUse(EntityPlayer playerIn) {
      return true;
   }

   @Override
   public void open(EntityPlayer playerIn) {
   }

   @Override
   public void close(EntityPlayer playerIn) {
   }

   @Override
   public boolean canInsert(int index, ItemStack stack) {
      return true;
   }

   @Override
   public int getMaxStackSize(int id) {
      return 0;
   }

   @Override
   public void setField(int id, int value) {
   }

   @Override
   public int getFieldCount() {
      return 0;
   }

   public int getHeight() {
      return this.height;
   }

   public int getWidth() {
      return this.width;
   }
}
