/*
 * Draws a chest container screen whose height follows the chest's row count. The constructor
 * computes rows and ySize, the background pass stitches the top and bottom parts of one texture to
 * fit, and the foreground pass writes both inventory titles.
 */
package unnamed;

public class ChestScreen extends AbstractContainerScreen
{
	private static final ResourceLocation CHEST_GUI_TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");
	private ContainerInventory playerInventory;
	private ContainerInventory chestInventory;
	private int rows;

	public ChestScreen(ContainerInventory playerInv, ContainerInventory chestInv)
	{
		super(new ChestContainer(playerInv, chestInv, Minecraft2.getInstance().player));
		this.playerInventory = playerInv;
		this.chestInventory = chestInv;
		this.allowUserInput = false;
		short ySizeTotal = 222;
		int baseHeight = ySizeTotal - 108;
		// Each row holds nine slots, so a 27-slot chest gives 3 rows and ySize 114 + 54 = 168.
		this.rows = chestInv.getSize() / 9;
		this.ySize = baseHeight + this.rows * 18;
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY)
	{
		this.fontRenderer.drawString(this.chestInventory.getResource().getUnformattedText(), 8.0F, 6.0F, 4210752);
		this.fontRenderer.drawString(this.playerInventory.getResource().getUnformattedText(), 8.0F, this.ySize - 96 + 2, 4210752);
	}

	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
	{
		GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
		this.minecraft.getTextureManager().bindTexture(CHEST_GUI_TEXTURE);
		int left = (this.width - this.xSize) / 2;
		int top = (this.height - this.ySize) / 2;
		this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.rows * 18 + 17);
		// The player-inventory part starts at texture row 126 and is drawn directly below the
		// chest rows.
		this.drawTexturedModalRect(left, top + this.rows * 18 + 17, 0, 126, this.xSize, 96);
	}
}
