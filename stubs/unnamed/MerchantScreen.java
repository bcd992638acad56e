// Stand-in for the game's villager trading screen: the trade container of the merchant, and its offers listed as text.
package unnamed;

public class MerchantScreen extends ScreenBase {
    private final InventoryPlayer playerInventory;
    private final Villager merchant;
    private final World world;
    private final MerchantContainer container;

    public MerchantScreen(InventoryPlayer playerInventory, Villager merchant, World world) {
        this.playerInventory = playerInventory;
        this.merchant = merchant;
        this.world = world;
        this.container = new MerchantContainer(playerInventory, merchant);
        playerInventory.player.openContainer = this.container;
    }

    public MerchantContainer getContainer() {
        return this.container;
    }

    public Villager getMerchant() {
        return this.merchant;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.fontRenderer.drawString(this.merchant.getDisplayName().getUnformattedText(), 20, 20, 0xFFFFFF);
        MerchantRecipeList offers = this.merchant.getRecipes(this.playerInventory.player);
        for (int i = 0; offers != null && i < offers.size(); i++) {
            MerchantRecipe offer = (MerchantRecipe) offers.get(i);
            String line = offer.getBuyItem().stackSize + " x " + offer.getBuyItem().getDisplayName() + " -> " + offer.getSellItem().stackSize + " x " + offer.getSellItem().getDisplayName() + (offer.isMaxedOut() ? " (used up)" : "");
            this.fontRenderer.drawString(line, 20, 34 + i * 12, 0xFFFFFF);
        }
    }

    @Override
    public void onGuiClosed() {
        this.container.onContainerClosed(this.playerInventory.player);
        this.playerInventory.player.openContainer = this.playerInventory.player.inventoryContainer;
    }
}
