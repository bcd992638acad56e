// Stand-in for the game's villager trading screen: the merchant's trade container (the two price slots, the result, the inventory) on a plain panel, the chosen offer shown over the slots, and buttons that choose another offer and tell the server on the "trades" channel.
package unnamed;

public class MerchantScreen extends AbstractContainerScreen {
    private final Villager merchant;
    private int currentRecipeIndex;

    public MerchantScreen(InventoryPlayer playerInventory, Villager merchant, World world) {
        super(new MerchantContainer(playerInventory, merchant));
        this.merchant = merchant;
        playerInventory.player.openContainer = this.container;
    }

    public MerchantContainer getContainer() {
        return (MerchantContainer) this.container;
    }

    public Villager getMerchant() {
        return this.merchant;
    }

    @Override
    public void initGui() {
        super.initGui();
        this.buttonList.add(new TexturedButton(1, this.guiLeft + 8, this.guiTop + 20, 12, 12, "<"));
        this.buttonList.add(new TexturedButton(2, this.guiLeft + 156, this.guiTop + 20, 12, 12, ">"));
    }

    /**
     * The buttons choose the previous or next offer; the client's trade slots and the server's
     * follow it.
     */
    @Override
    protected void actionPerformed(TexturedButton button) throws java.io.IOException {
        MerchantRecipeList offers = this.merchant.getRecipes(Minecraft2.player);
        if (offers == null || offers.isEmpty()) {
            return;
        }
        int index = this.currentRecipeIndex + (button.buttonId == 2 ? 1 : -1);
        if (index < 0 || index >= offers.size()) {
            return;
        }
        this.currentRecipeIndex = index;
        this.getContainer().setCurrentRecipeIndex(index);
        PacketBuffer data = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
        data.writeInt(index);
        // This stub sends the chosen index on a "trades" channel, where the game sends it on its
        // MC|TrSel channel.
        this.minecraft.getNetHandler().sendPacket(new PluginMessagePacket("trades", data));
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
        MerchantRecipeList offers = this.merchant.getRecipes(Minecraft2.player);
        int count = offers == null ? 0 : offers.size();
        this.fontRenderer.drawString(this.merchant.getDisplayName().getUnformattedText() + "  " + (count == 0 ? 0 : this.currentRecipeIndex + 1) + "/" + count, 8.0F, 6.0F, 4210752);
        if (this.currentRecipeIndex < count) {
            MerchantRecipe offer = (MerchantRecipe) offers.get(this.currentRecipeIndex);
            String line = describe(offer.getBuyItem()) + (offer.hasSecondBuyItem() ? " + " + describe(offer.getSecondBuyItem()) : "") + " -> " + describe(offer.getSellItem()) + (offer.isMaxedOut() ? " (used up)" : "");
            this.fontRenderer.drawString(line, 8.0F, 38.0F, 4210752);
        }
    }

    private static String describe(ItemStack stack) {
        return stack.stackSize + " " + stack.getItem().getItemStackDisplayName(stack);
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        // No texture is bound before this rectangle is drawn. The game's screen binds its trading
        // background first.
        this.drawTexturedModalRect(this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);
    }
}
