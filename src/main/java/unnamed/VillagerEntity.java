/*
 * Acts as a merchant tied to the player given at construction. That player is the customer. Offers
 * come only from setRecipes, and a trade only increments the recipe's use count.
 */
package unnamed;

public class VillagerEntity implements Villager
{

    private TradeInventory inventory;
    private EntityPlayer customer;
    private MerchantRecipeList offers;
    private ITextComponent customName;

    public VillagerEntity(EntityPlayer player, ITextComponent customName)
    {
        this.customer = player;
        this.customName = customName;
        // Built last, after the customer and name fields are set.
        this.inventory = new TradeInventory(player, this);
    }

    @Override
    public EntityPlayer getCustomer()
    {
        return customer;
    }

    @Override
    public void setCustomer(EntityPlayer player)
    {

    }

    @Override
    public MerchantRecipeList getRecipes(EntityPlayer player)
    {
        // Ignores the player argument and returns null until setRecipes has been called.
        return this.offers;
    }

    @Override
    public void setRecipes(MerchantRecipeList offers)
    {
        this.offers = offers;
    }

    @Override
    public void onTrade(MerchantRecipe recipe)
    {
        recipe.incrementUses();
    }

    @Override
    public void onOutputUpdated(ItemStack stack)
    {

    }

    @Override
    public ITextComponent getDisplayName()
    {
        // Without a custom name, a translatable villager name is returned.
        return customName != null ? customName : new TextComponentTranslation("entity.Villager.name");
    }

}
