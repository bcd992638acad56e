// Stand-in for the game's enchanting table screen: the table's container on a plain panel, with its three offers (each one's level cost and the clue of one enchantment it gives) as buttons; a click on one asks the container to enchant and tells the server. The container is the client's (on its world): the offers come from the server's table as window properties, and the server enchants.
package unnamed;

import java.io.IOException;

public class EnchantmentScreen extends AbstractContainerScreen {
    private final InventoryPlayer playerInventory;
    private final World world;
    private final Configurable nameable;
    private final EnchantmentTableContainer table;

    public EnchantmentScreen(InventoryPlayer playerInventory, World world, Configurable nameable) {
        super(new EnchantmentTableContainer(playerInventory, world));
        this.playerInventory = playerInventory;
        this.world = world;
        this.nameable = nameable;
        this.table = (EnchantmentTableContainer) this.container;
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        for (int i = 0; i < 3; i++) {
            if (this.isPointInRegion(60, 14 + 19 * i, 108, 17, mouseX, mouseY)) {
                if (this.table.enchantItem(Minecraft2.player, i)) {
                    this.minecraft.playerController.clickEnchantButton(this.table.windowId, i);
                }
                return;
            }
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
        this.fontRenderer.drawString(this.nameable.getName(), 8.0F, 4.0F, 4210752);
        for (int i = 0; i < 3; i++) {
            int cost = this.table.levelRequirements[i];
            int clue = this.table.enchantClues[i];
            // Creative mode does not lift the cost here; in the game a creative player may take
            // any shown offer.
            boolean affordable = cost > 0 && Minecraft2.player.experienceLevel >= cost && this.table.getLapisCount() > i;
            drawRect(60, 14 + 19 * i, 168, 31 + 19 * i, cost == 0 ? 0xFF8B8B8B : affordable ? 0xFF6A5ACD : 0xFF5A4A4A);
            if (cost > 0) {
                Enchantment enchantment = Enchantment.getEnchantmentByID(clue & 255);
                // The game puts random runes on the button and names the clue only in a tooltip on
                // hover; here the clue is the label, with "?" for an id the registry lacks.
                String text = cost + ": " + (enchantment == null ? "?" : enchantment.getTranslatedName(clue >> 8).replace("enchantment.", "") + " ...");
                this.fontRenderer.drawString(text, 62.0F, 18 + 19 * i, affordable ? 0xFFFFFF80 : 0xFF808080);
            }
        }
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        this.drawTexturedModalRect(this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);
    }
}
