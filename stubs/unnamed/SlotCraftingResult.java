// Stand-in for the game's crafting result slot: nothing can be put in; taking the result uses up one of each grid stack, leaving what the recipe gives back.
package unnamed;

public class SlotCraftingResult extends Slot {
    private final EntityPlayer player;
    private final CraftingInventory craftMatrix;

    public SlotCraftingResult(EntityPlayer player, CraftingInventory craftMatrix, ContainerInventory result, int index, int x, int y) {
        super(result, index, x, y);
        this.player = player;
        this.craftMatrix = craftMatrix;
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        return false;
    }

    @Override
    public void onPickupFromSlot(EntityPlayer player, ItemStack stack) {
        ItemStack[] remaining = RecipeRegistry.getInstance().getRemainingItems(this.craftMatrix, player.world);
        for (int i = 0; i < remaining.length; i++) {
            if (this.craftMatrix.getStack(i) != null) {
                this.craftMatrix.getStackAt(i, 1);
            }
            // Here a leftover item replaces whatever the grid slot still holds, where the game
            // gives it to the player or drops it.
            if (remaining[i] != null) {
                this.craftMatrix.setStack(i, remaining[i]);
            }
        }
    }
}
