package unnamed;

public class VillagerEntity implements Merchant
{

    private TradeInventory tracker;
    private EntityPlayer world;
    private MerchantRecipeList offers;
    private ITextComponent customName;

    public VillagerEntity(EntityPlayer player, ITextComponent customName)
    {
        this.world = player;
        this.customName = customName;
        this.tracker = new TradeInventory(player, this);
    }

    @Override
    public EntityPlayer getWorld()
    {
        return world;
    }

    @Override
    public void setWorld(EntityPlayer world)
    {

    }

    @Override
    public MerchantRecipeList getOffers(EntityPlayer player)
    {
        // Ignores the player argument and returns null until setOffers has been called.
        return this.offers;
    }

    @Override
    public void setOffers(MerchantRecipeList offers)
    {
        this.offers = offers;
    }

    @Override
    public void handleTrade(MerchantRecipe recipe)
    {
        // A trade only counts one use on the recipe and changes nothing else here.
        recipe.incrementUses();
    }

    @Override
    public void handlePacket(ItemStack stack)
    {

    }

    @Override
    public ITextComponent getDisplayName()
    {
        // A null custom name falls back to the translated default villager name.
        return customName != null ? customName : new TextComponentTranslation("entity.Villager.name");
    }

}
