/*
 * Holds a three-slot villager trade, where slots 0 and 1 take the offered items and slot 2 holds
 * the result. Changing an input slot through setStack or getStackAt runs updateTradeOutput. That
 * method asks the merchant for a recipe that matches the inputs and selectedIndex, then puts a
 * copy of the recipe's sell item into slot 2. It also stores the recipe for getSelectedOffer and
 * reports slot 2 back to the merchant.
 */
package unnamed;

public class TradeInventory implements ContainerInventory {
    private final Villager merchant;
    private ItemStack[] slots = new ItemStack[3];
    private final EntityPlayer player;
    private MerchantRecipe selectedOffer;
    /**
     * Passed to findRecipe with the inputs; setSelectedIndex changes it and recomputes the output
     * at once.
     */
    private int selectedIndex;

    public TradeInventory(EntityPlayer player, Villager merchant) {
        this.player = player;
        this.merchant = merchant;
    }

    @Override
    public int getSize() {
        return this.slots.length;
    }

    @Override
    public ItemStack getStack(int slotIn) {
        return this.slots[slotIn];
    }

    @Override
    public ItemStack getStackAt(int index, int count) {
        if (this.slots[index] != null) {
            // The output slot is always taken whole, whatever count asks for, and the output is
            // not recomputed.
            if (index == 2) {
                ItemStack itemstack1 = this.slots[index];
                this.slots[index] = null;
                return itemstack1;
            } else if (this.slots[index].stackSize <= count) {
                ItemStack itemstack = this.slots[index];
                this.slots[index] = null;

                if (this.isInputSlot(index)) {
                    this.updateTradeOutput();
                }

                return itemstack;
            } else {
                // Otherwise count items are split off; e.g. 5 items with count 2 returns 2 and
                // leaves 3 in the slot.
                ItemStack itemstack2 = this.slots[index].splitStack(count);

                if (this.slots[index].stackSize == 0) {
                    this.slots[index] = null;
                }

                if (this.isInputSlot(index)) {
                    this.updateTradeOutput();
                }

                return itemstack2;
            }
        } else {
            return null;
        }
    }

    private boolean isInputSlot(int index) {
        return index == 0 || index == 1;
    }

    @Override
    public ItemStack removeStack(int index) {
        // Unlike getStackAt, this empties the slot without recomputing the output, even for an
        // input slot.
        if (this.slots[index] != null) {
            ItemStack itemstack = this.slots[index];
            this.slots[index] = null;
            return itemstack;
        } else {
            return null;
        }
    }

    @Override
    public void setStack(int index, ItemStack stack) {
        this.slots[index] = stack;

        // The stack passed in is clamped in place to 64; e.g. a stack of 80 becomes 64.
        if (stack != null && stack.stackSize > this.getFreeSlots()) {
            stack.stackSize = this.getFreeSlots();
        }

        // Writing slot 2 from updateTradeOutput does not loop back here, because slot 2 is not an
        // input.
        if (this.isInputSlot(index)) {
            this.updateTradeOutput();
        }
    }

    @Override
    public String getName() {
        return "mob.villager";
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public ITextComponent getResource() {
        // isActive always returns false, so this always yields a translation component for the
        // name.
        return this.isActive() ? new TextComponent(this.getName()) : new TextComponentTranslation(this.getName());
    }

    /**
     * Returns the maximum stack size for a inventory slot.
     */
    @Override
    public int getFreeSlots() {
        return 64;
    }

    /**
     * Returns true if the client can interact with this inventory
     */
    @Override
    public boolean canUse(EntityPlayer playerIn) {
        // Only the player the merchant currently serves as customer may use this inventory.
        return this.merchant.getCustomer() == playerIn;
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
    public void markDirty() {
        this.updateTradeOutput();
    }

    public void updateTradeOutput() {
        this.selectedOffer = null;
        ItemStack itemstack = this.slots[0];
        ItemStack itemstack1 = this.slots[1];

        // If only slot 1 is filled, it is treated as the first input with no second one.
        if (itemstack == null) {
            itemstack = itemstack1;
            itemstack1 = null;
        }

        if (itemstack == null) {
            this.setStack(2, null);
        } else {
            MerchantRecipeList merchantrecipelist = this.merchant.getRecipes(this.player);

            // With no recipe list, slot 2 keeps its old content even though selectedOffer has
            // already been cleared.
            if (merchantrecipelist != null) {
                MerchantRecipe merchantrecipe = merchantrecipelist.findRecipe(itemstack, itemstack1, this.selectedIndex);

                if (merchantrecipe != null && !merchantrecipe.isMaxedOut()) {
                    this.selectedOffer = merchantrecipe;
                    this.setStack(2, merchantrecipe.getSellItem().copy());
                } else if (itemstack1 != null) {
                    // retry with the two input stacks swapped
                    merchantrecipe = merchantrecipelist.findRecipe(itemstack1, itemstack, this.selectedIndex);

                    if (merchantrecipe != null && !merchantrecipe.isMaxedOut()) {
                        this.selectedOffer = merchantrecipe;
                        this.setStack(2, merchantrecipe.getSellItem().copy());
                    } else {
                        this.setStack(2, null);
                    }
                } else {
                    this.setStack(2, null);
                }
            }
        }

        // This is reached on every path, and the stack passed may be null.
        this.merchant.onOutputUpdated(this.getStack(2));
    }

    public MerchantRecipe getSelectedOffer() {
        return this.selectedOffer;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        this.updateTradeOutput();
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

    @Override
    public void clear() {
        // Clearing neither recomputes the output nor tells the merchant.
        for (int i = 0; i < this.slots.length; ++i) {
            this.slots[i] = null;
        }
    }
}
