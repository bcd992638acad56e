package unnamed;

/**
 * Container holding the 3x3 crafting grid, the crafting result slot
 * and the player's inventory slots for a crafting table.
 */
public class CraftingContainer extends Container2 {

    /**
     * Holds raw pieces for crafting.
     */
    public CraftingInventory craftMatrix = new CraftingInventory(this, 3, 3);

    /**
     * Holds the crafted output item.
     */
    public ContainerInventory craftResult = new ResultInventory();

    /**
     * Reference to the world.
     */
    private World world;

    /**
     * Block position of the crafting table block, used to find out
     * whether the GUI is still active if a player is working with
     * a crafting table in the world.
     */
    private BlockPos pos;

    /**
     * Construct a new crafting container.
     *
     * @param player The player
     * @param worldIn The world
     * @param pos Block position of crafting table
     */
    public CraftingContainer(InventoryPlayer player, World worldIn, BlockPos pos) {
        // World and pos are set first because the result preview computed at the end of the
        // constructor reads the world.
        this.world = worldIn;
        this.pos = pos;
        // Slot order fixes the indices used by transferStackInSlot: 0 result, 1-9 grid, 10-36
        // inventory, 37-45 hotbar.
        this.addSlot(new SlotCraftingResult(player.player, this.craftMatrix, this.craftResult, 0, 124, 35)); // the output

        // set up crafting slots
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                // Grid slots are numbered row by row at an 18 pixel pitch, so row 1, column 2 is
                // index 5 drawn at (66, 35).
                this.addSlot(new Slot(this.craftMatrix, j + i * 3, 30 + j * 18, 17 + i * 18));
            }
        }

        // set up player inventory slots
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Player inventory indices 9-35 are the main bag. Indices 0-8 are the hotbar,
                // added below.
                this.addSlot(new Slot(player, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        // set up hotbar
        for (int i = 0; i < 9; ++i) {
            this.addSlot(new Slot(player, i, 8 + i * 18, 142));
        }

        // Fills the result slot for whatever the grid already holds.
        this.onCraftMatrixChanged(this.craftMatrix);
    }

    /**
     * React to when the matrix inventory gets changed. We update
     * the preview.
     *
     * @param inventory The matrix inventory
     */
    @Override
    public void onCraftMatrixChanged(ContainerInventory inventory) {
        this.craftResult.setStack(0, RecipeRegistry.getInstance().findMatchingRecipe(this.craftMatrix, world));
    }

    /**
     * Called when the container is closed, which is when the user leaves
     * the GUi.
     *
     * @param playerIn The player in the container
     */
    @Override
    public void onContainerClosed(EntityPlayer playerIn) {
        super.onContainerClosed(playerIn);

        // Items are dropped only on the server side. All nine grid slots are emptied, so nothing
        // stays in the grid after closing.
        if (!this.world.isRemote) {
            // drop items from crafting inventory
            for (int i = 0; i < 9; ++i) {
                ItemStack itemstack = this.craftMatrix.removeStack(i);
                if (itemstack != null) {
                    playerIn.dropItem(itemstack, false);
                }
            }
        }
    }

    /**
     * Whether the given player can interact with this container.
     *
     * @param playerIn The player in the container
     * @return The result
     */
    @Override
    public boolean canInteractWith(EntityPlayer playerIn) {
        // ensure that the GUI was opened to a crafting table
        // and that the player is close enough [8 blocks distance]
        // to the crafting table
        return this.world.getBlockState(this.pos).getBlock() != Blocks.CRAFTING_TABLE ? false : playerIn.getDistanceSq((double)this.pos.getX() + 0.5D, (double)this.pos.getY() + 0.5D, (double)this.pos.getZ() + 0.5D) <= 64.0D;
    }

    /**
     * Transfer stack in slot. Called when the player shift-clicks
     * a stack slot.
     *
     * @param playerIn The player in the container
     * @param index Index of the clicked slot
     * @return The resulting item stack
     */
    @Override
    public ItemStack transferStackInSlot(EntityPlayer playerIn, int index) {
        ItemStack result = null;
        Slot slot = (Slot) this.inventorySlots.get(index);

        if (slot != null && slot.getHasStack()) {
            ItemStack stack = slot.getStack();
            // The copy keeps the original count, while the merges below reduce the slot's stack in
            // place.
            result = stack.copy();

            if (index == 0) { // clicked on the crafted item
                // Crafted output goes into the inventory and hotbar slots 10-45, filled from the
                // end.
                if (!this.mergeItemStack(stack, 10, 46, true)) {
                    return null;
                }

                // Called only after a successful merge, with the leftover stack and the copy taken
                // before the merge.
                slot.onSlotChange(stack, result);
            } else if (index >= 10 && index < 37) { // first slots of bag
                if (!this.mergeItemStack(stack, 37, 46, false)) {
                    return null;
                }
            } else if (index >= 37 && index < 46) { // hotbar
                if (!this.mergeItemStack(stack, 10, 37, false)) {
                    return null;
                }
            } else if (!this.mergeItemStack(stack, 10, 46, false)) {
                return null;
            }

            if (stack.stackSize == 0) {
                slot.putStack(null);
            } else {
                slot.onSlotChanged();
            }

            // An unchanged count means nothing moved. Null is returned and onPickupFromSlot is skipped.
            if (stack.stackSize == result.stackSize) {
                return null;
            }

            slot.onPickupFromSlot(playerIn, stack);
        }

        return result;
    }

    /**
     * Whether the given stack may be merged into the given slot.
     *
     * @param stack The item stack
     * @param slot The slot
     * @return The result
     */
    @Override
    public boolean canMergeSlot(ItemStack stack, Slot slot) {
        // stacks are never merged into the crafting result slot
        if (slot.inventory != this.craftResult && super.canMergeSlot(stack, slot)) {
            return true;
        }

        return false;
    }

}
