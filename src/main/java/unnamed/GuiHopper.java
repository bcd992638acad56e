/*
 * Draws the client screen for a hopper container. The constructor wraps both inventories in a
 * StorageContainer for the current client player, and the two draw methods paint the panel texture
 * and the two inventory titles.
 */
package unnamed;

public class GuiHopper extends AbstractContainerScreen {
	private static final ResourceLocation HOPPER_GUI_TEXTURE = new ResourceLocation("textures/gui/container/hopper.png");
	private ContainerInventory playerInventory;
	private ContainerInventory hopperInventory;

	public GuiHopper(InventoryPlayer playerInventory, ContainerInventory hopperInventory) {
		super(new StorageContainer(playerInventory, hopperInventory, Minecraft2.getInstance().player));
		this.playerInventory = playerInventory;
		this.hopperInventory = hopperInventory;
		this.allowUserInput = false;
		// The panel is 133 high, so the player title drawn at ySize - 96 + 2 lands 39 pixels below
		// the panel top.
		this.ySize = 133;
	}

	/**
	 * Draw the foreground layer for the GuiContainer (everything in front of the
	 * items)
	 */
	@Override
	protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
		this.fontRenderer.drawString(this.hopperInventory.getResource().getUnformattedText(), 8.0F, 6.0F,
				4210752);
		this.fontRenderer.drawString(this.playerInventory.getResource().getUnformattedText(), 8.0F,
				(float) (this.ySize - 96 + 2), 4210752);
	}

	/**
	 * Draws the background layer of this container (behind the items).
	 */
	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
		GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
		this.minecraft.getTextureManager().bindTexture(HOPPER_GUI_TEXTURE);
		// Integer division centres the panel. For example, a screen 240 high gives (240 - 133) / 2
		// = 53 for the top edge.
		int i = (this.width - this.xSize) / 2;
		int j = (this.height - this.ySize) / 2;
		this.drawTexturedModalRect(i, j, 0, 0, this.xSize, this.ySize);
	}
}
