// Stand-in for the game's GUI button: its id, bounds, label, enabled and visible flags, drawn as a grey box (darker when disabled, lighter when hovered) with the label centred; a press inside an enabled, visible button hits it.
package unnamed;

public class TexturedButton extends Gui {
    public int buttonId;
    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    public String displayString;
    public boolean enabled = true;
    public boolean visible = true;
    protected boolean hovered;

    public TexturedButton(int id, int x, int y, int width, int height, String displayString) {
        this.buttonId = id;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.displayString = displayString;
    }

    /**
     * 0 disabled, 1 plain, 2 under the pointer.
     */
    protected int getHoverState(boolean mouseOver) {
        return !this.enabled ? 0 : mouseOver ? 2 : 1;
    }

    public void drawButton(Minecraft2 mc, int mouseX, int mouseY) {
        if (!this.visible) {
            return;
        }
        this.hovered = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
        int state = this.getHoverState(this.hovered);
        drawRect(this.xPosition, this.yPosition, this.xPosition + this.width, this.yPosition + this.height, state == 0 ? 0xFF333333 : state == 2 ? 0xFF7777AA : 0xFF555555);
        this.drawExtra(mc, mouseX, mouseY);
        // The game's button draws its label pale grey, and yellow when hovered; here an enabled
        // label is always white.
        drawCenteredString(mc.fontRenderer, this.displayString, this.xPosition + this.width / 2, this.yPosition + (this.height - 8) / 2, this.enabled ? -1 : 0xFFA0A0A0);
    }

    /**
     * What a subclass draws over the box (a slider's knob).
     */
    protected void drawExtra(Minecraft2 mc, int mouseX, int mouseY) {
    }

    /**
     * A press at the point: true when it hits this enabled, visible button.
     */
    public boolean mousePressed(Minecraft2 mc, int mouseX, int mouseY) {
        return this.enabled && this.visible && mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
    }

    /**
     * The mouse button was released.
     */
    public void mouseReleased(int mouseX, int mouseY) {
    }

    /**
     * The stand-in has no button textures: the part is drawn as a light grey block.
     */
    public void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
        drawRect(x, y, x + width, y + height, 0xFFC6C6C6);
    }
}
