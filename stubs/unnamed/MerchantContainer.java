// Stand-in for the game's trade container: the two price slots and the result slot of a TradeInventory, then the player's inventory.
package unnamed;

public class MerchantContainer extends Container2 {
    private final Villager merchant;
    private final TradeInventory trade;

    public MerchantContainer(InventoryPlayer playerInventory, Villager merchant) {
        this.merchant = merchant;
        this.trade = new TradeInventory(playerInventory.player, merchant);
        this.addSlot(new Slot(this.trade, 0, 36, 53));
        this.addSlot(new Slot(this.trade, 1, 62, 53));
        this.addSlot(new MerchantResultSlot(merchant, this.trade, 2, 120, 53));
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
    }

    public TradeInventory getMerchantInventory() {
        return this.trade;
    }

    public void setCurrentRecipeIndex(int index) {
        this.trade.setSelectedIndex(index);
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        return this.merchant.getCustomer() == player;
    }

    /**
     * Closed, the merchant is free again and what lies in the price slots goes back to the player.
     */
    @Override
    public void onContainerClosed(EntityPlayer player) {
        super.onContainerClosed(player);
        this.merchant.setCustomer(null);
        for (int i = 0; i < 2; i++) {
            // These stacks go into the inventory here, on either side. The game drops them at the
            // player's feet, and only on the server.
            ItemStack stack = this.trade.removeStack(i);
            if (stack != null) {
                player.inventory.addItemStackToInventory(stack);
            }
        }
    }
}
