// Stand-in for the game's trading villager, as the trade screen receives it: the merchant interface (customer, offers, trade hooks).
package unnamed;

public interface Villager {
    void setCustomer(EntityPlayer player);

    EntityPlayer getCustomer();

    MerchantRecipeList getRecipes(EntityPlayer player);

    void setRecipes(MerchantRecipeList recipes);

    void onTrade(MerchantRecipe recipe);

    void onOutputUpdated(ItemStack stack);

    ITextComponent getDisplayName();
}
