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
        MerchantRecipeList offers = this.merchant.getRecipes(this.playerInventory.player);
        int count = offers == null ? 0 : offers.size();
        int left = this.width / 2 - 100;
        int top = this.height / 2 - 20 - count * 6;
        drawRect(left - 6, top - 6, left + 206, top + 18 + count * 12, 0xC0101010);
        this.fontRenderer.drawString(this.merchant.getDisplayName().getUnformattedText(), left, top, 0xFFFFFF);
        for (int i = 0; i < count; i++) {
            MerchantRecipe offer = (MerchantRecipe) offers.get(i);
            String line = describe(offer.getBuyItem()) + (offer.hasSecondBuyItem() ? " + " + describe(offer.getSecondBuyItem()) : "") + " -> " + describe(offer.getSellItem()) + (offer.isMaxedOut() ? " (used up)" : "");
            this.fontRenderer.drawString(line, left, top + 14 + i * 12, 0xFFFFFF);
        }
    }

    private static String describe(ItemStack stack) {
        return stack.stackSize + " " + stack.getItem().getItemStackDisplayName(stack);
    }

    /**
     * Escape closes the window through the player, who tells the server.
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode) throws java.io.IOException {
        if (keyCode == 1) {
            this.playerInventory.player.closeScreen();
        }
    }

    @Override
    public void onGuiClosed() {
        this.container.onContainerClosed(this.playerInventory.player);
        this.playerInventory.player.openContainer = this.playerInventory.player.inventoryContainer;
    }
}
