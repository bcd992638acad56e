// Stand-in for the game's trade result slot: taking the goods takes the selected offer's price from the two input slots and tells the merchant of the trade.
package unnamed;

public class MerchantResultSlot extends Slot {
    private final TradeInventory trade;
    private final Villager merchant;

    public MerchantResultSlot(Villager merchant, TradeInventory trade, int index, int x, int y) {
        super(trade, index, x, y);
        this.trade = trade;
        this.merchant = merchant;
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        return false;
    }

    @Override
    public void onPickupFromSlot(EntityPlayer player, ItemStack stack) {
        MerchantRecipe recipe = this.trade.getSelectedOffer();
        if (recipe != null) {
            ItemStack first = this.trade.getStack(0);
            ItemStack second = this.trade.getStack(1);
            if (this.pay(recipe, first, second) || this.pay(recipe, second, first)) {
                this.merchant.onTrade(recipe);
                this.trade.setStack(0, first != null && first.stackSize <= 0 ? null : first);
                this.trade.setStack(1, second != null && second.stackSize <= 0 ? null : second);
            }
        }
    }

    private boolean pay(MerchantRecipe recipe, ItemStack first, ItemStack second) {
        ItemStack price = recipe.getBuyItem();
        ItemStack secondPrice = recipe.getSecondBuyItem();
        if (first == null || first.getItem() != price.getItem()) {
            return false;
        }
        // With no second price, the other slot may hold anything here. The game's check passes
        // such an offer only when that slot is empty.
        if (secondPrice != null) {
            if (second == null || second.getItem() != secondPrice.getItem()) {
                return false;
            }
            second.stackSize -= secondPrice.stackSize;
        }
        first.stackSize -= price.stackSize;
        return true;
    }
}
